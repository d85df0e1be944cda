/*
 * Describes a chainable modifier; then() links two modifiers, and EmptyModifier.INSTANCE leaves
 * this one unchanged.
 */
package unnamed;

public interface Modifier {

    boolean matches(final SuspendBlock predicate);

    Object apply(final Callback2 operation, final Object initial);

    default Modifier then(final Modifier modifier) {
        if (modifier == EmptyModifier.INSTANCE) {
            return this;
        }
        return new ChainedModifier(this, modifier);
    }
}
