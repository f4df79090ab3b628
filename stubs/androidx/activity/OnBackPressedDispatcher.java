// Stand-in for AndroidX's OnBackPressedDispatcher: the newest enabled callback handles back.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class OnBackPressedDispatcher {
    private final List<b> callbacks = new ArrayList<>();

    /** addCallback; the owner is not tracked. */
    public void a(Object owner, b callback) {
        callbacks.add(callback);
    }

    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).b();
                return true;
            }
        }
        return false;
    }
}
