// Stand-in for Kotlin's Intrinsics: d is checkNotNullExpressionValue.
package n.x.d;

public final class i_2 {
    private i_2() {
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
