// Stand-in for AndroidX's ViewModelStoreOwner: i() is getViewModelStore.
package androidx.lifecycle;

public interface d0 {
    c0 i();
}
