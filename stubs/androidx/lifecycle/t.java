// Stand-in for AndroidX's Observer: a(value) is onChanged.
package androidx.lifecycle;

public interface t<T> {
    void a(T value);
}
