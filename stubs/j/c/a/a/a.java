// Stand-in for a static preferences helper on the platform's SharedPreferences: d(key, default) is
// getString, b(key) contains, f(key, value) putString. init(context) sets it up.
package j.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    private static SharedPreferences preferences;

    private a() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String d(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean b(String key) {
        return preferences.contains(key);
    }

    public static void f(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
