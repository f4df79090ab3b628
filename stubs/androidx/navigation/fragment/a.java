// Stand-in for AndroidX Navigation's findNavController: the controller of the host that holds the fragment.
package androidx.navigation.fragment;

import android.app.Fragment;

import androidx.navigation.NavController;

public final class a {
    private a() {
    }

    public static NavController a(Fragment fragment) {
        // Parents only; AndroidX also checks the fragment's view and dialogs.
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
