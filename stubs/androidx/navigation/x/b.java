// Stand-in for AndroidX Navigation's NavigationUI. The panel here has no menu items: its rows are
// views that the app wires itself, so setupWithNavController has nothing to bind.
package androidx.navigation.x;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public final class b {
    private b() {
    }

    /**
     * Empty; AndroidX wires menu selection to navigation.
     */
    public static void a(NavigationView navigationView, NavController navController) {
    }
}
