/* Stand-in for the UI toolkit's one-argument callback (Kotlin's Function1 shape). */
package unnamed;

public interface SuspendBlock {
    Object invoke(Object value);

    /**
     * Runs the block as a suspend call of itself: it gets the continuation, and returns or suspends.
     * Typed Object, as Kotlin would read a Continuation last parameter as a suspend function's.
     */
    default Object run(final Object continuation) {
        return invoke(continuation);
    }
}
