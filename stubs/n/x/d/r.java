// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass; the Java class stands for its Kotlin class.
package n.x.d;

public final class r {
    private r() {
    }

    public static <T> Class<T> a(Class<T> javaClass) {
        return javaClass;
    }
}
