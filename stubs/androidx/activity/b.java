// Stand-in for AndroidX's OnBackPressedCallback: b() is handleOnBackPressed.
package androidx.activity;

public abstract class b {
    /**
     * No setEnabled here, unlike AndroidX.
     */
    boolean enabled;

    public b(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void b();
}
