// Stand-in for AndroidX's LocalBroadcastManager: b(context) is getInstance, c(receiver, filter)
// registerReceiver, e(receiver) unregisterReceiver; a sent intent reaches each receiver whose filter
// matches its action and that is still registered, on the main thread.
package i.r.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b {
    private static b instance;
    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private b(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized b b(Context context) {
        // A new application context replaces the instance and its receivers; AndroidX keeps the
        // first.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new b(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void c(BroadcastReceiver receiver, IntentFilter filter) {
        // Re-registering replaces the filter; AndroidX keeps both.
        receivers.put(receiver, filter);
    }

    public synchronized void e(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void sendBroadcast(Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            // Matches only the action; AndroidX also matches data and categories.
            if (entry.getValue().hasAction(intent.getAction())) {
                BroadcastReceiver receiver = entry.getKey();
                mainHandler.post(() -> {
                    if (isRegistered(receiver)) {
                        receiver.onReceive(appContext, intent);
                    }
                });
            }
        }
    }

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        return receivers.containsKey(receiver);
    }
}
