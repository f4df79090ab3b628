// Stand-in for Kotlin's Lazy.
package n;

/**
 * Lacks Kotlin's isInitialized.
 */
public interface f<T> {
    T getValue();
}
