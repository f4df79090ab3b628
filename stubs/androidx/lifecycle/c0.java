// Stand-in for AndroidX's ViewModelStore: the view models kept by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class c0 {
    private final Map<String, Object> viewModels = new HashMap<>();

    public Object get(String key) {
        return viewModels.get(key);
    }

    /**
     * Replacing a key does not call onCleared on the old model, as AndroidX does.
     */
    public void put(String key, Object viewModel) {
        viewModels.put(key, viewModel);
    }
}
