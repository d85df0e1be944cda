/* Stand-in for the UI toolkit's empty modifier: the start of every modifier chain. */
package unnamed;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public boolean matches(final SuspendBlock predicate) {
        return true;
    }

    @Override
    public Object apply(final Callback2 operation, final Object initial) {
        return initial;
    }
}
