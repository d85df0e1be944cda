/* Stand-in for the UI toolkit's single modifier element: a chain of one. */
package unnamed;

public interface ModifierElement extends Modifier {
    @Override
    default boolean matches(final SuspendBlock predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object apply(final Callback2 operation, final Object initial) {
        return operation.invoke(initial, this);
    }
}
