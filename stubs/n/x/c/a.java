// Stand-in for Kotlin's Function0: a() is invoke.
package n.x.c;

public interface a<R> {
    R a();
}
