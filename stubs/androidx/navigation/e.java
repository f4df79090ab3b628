// Stand-in for AndroidX Navigation's NavBackStackEntry: f() is getSavedStateHandle.
package androidx.navigation;

import androidx.lifecycle.w;

public class e {
    /**
     * AndroidX entries expose getDestination(), not an id field.
     */
    public final int destinationId;
    private final w savedStateHandle = new w();

    e(int destinationId) {
        this.destinationId = destinationId;
    }

    public w f() {
        return savedStateHandle;
    }
}
