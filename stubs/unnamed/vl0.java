/* Stand-in for the UI toolkit's modifier, short name: a single element by default; c(x) is then(x). */
package unnamed;

public interface vl0 extends Modifier {
    @Override
    default boolean matches(final SuspendBlock predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object apply(final Callback2 operation, final Object initial) {
        return operation.invoke(initial, this);
    }

    default vl0 c(final Modifier modifier) {
        return (vl0) this.then(modifier);
    }
}
