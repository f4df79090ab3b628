// Stand-in for AndroidX's SavedStateHandle: b(key) is getLiveData, set(key, value) sets it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class w {
    private final Map<String, LiveData<Object>> liveData = new HashMap<>();

    public LiveData<Object> b(String key) {
        return liveData.computeIfAbsent(key, k -> new LiveData<>());
    }

    /**
     * Not saved across recreation, unlike AndroidX.
     */
    public void set(String key, Object value) {
        b(key).setValue(value);
    }
}
