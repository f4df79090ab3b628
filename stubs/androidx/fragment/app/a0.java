// Stand-in for AndroidX's createViewModelLazy: the lazy gives the view model kept in the store
// that storeProducer gives, made with its no-argument constructor on first use.
package androidx.fragment.app;

import androidx.lifecycle.c0;

public final class a0 {
    private a0() {
    }

    public static <VM> n.f<VM> a(Fragment fragment, Class<VM> viewModelClass, n.x.c.a<c0> storeProducer, n.x.c.a<?> factoryProducer) {
        return () -> {
            c0 store = storeProducer.a();
            // Keyed by getName with factoryProducer ignored; AndroidX asks the factory and
            // prefixes its default key.
            Object viewModel = store.get(viewModelClass.getName());
            if (viewModel == null) {
                try {
                    viewModel = viewModelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + viewModelClass, e);
                }
                store.put(viewModelClass.getName(), viewModel);
            }
            return viewModelClass.cast(viewModel);
        };
    }
}
