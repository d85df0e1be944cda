package unnamed;

public interface Modifier {

    boolean matches(final SuspendBlock p0);

    Object apply(final Callback2 p0, final Object p1);

    /**
     * Chaining EmptyModifier returns this unchanged, so no wrapper node is created.
     */
    default Modifier then(final Modifier modifier) {
        if (modifier == EmptyModifier.INSTANCE) {
            return this;
        }
        return new ChainedModifier(this, modifier);
    }
}
