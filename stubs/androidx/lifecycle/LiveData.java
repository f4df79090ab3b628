// Stand-in for AndroidX's LiveData: e(owner, observer) is observe; the owner is not tracked.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<t<T>> observers = new ArrayList<>();
    private boolean set;
    private T value;

    public void e(Object owner, t<T> observer) {
        observers.add(observer);
        if (set) {
            observer.a(value);
        }
    }

    public void setValue(T value) {
        this.value = value;
        set = true;
        // Calls all observers now; AndroidX skips those whose owners are inactive.
        for (t<T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }
}
