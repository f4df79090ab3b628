// Stand-in for Kotlin's Lambda base class, which keeps the function's arity.
package n.x.d;

/**
 * No getArity, unlike Kotlin's Lambda.
 */
public abstract class j_2 {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }
}
