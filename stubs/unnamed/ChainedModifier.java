/* Stand-in for the UI toolkit's modifier chain: outer first, then inner. */
package unnamed;

/**
 * Identity equality here; Compose's CombinedModifier compares outer and inner instead.
 */
public final class ChainedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public ChainedModifier(final Modifier outer, final Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean matches(final SuspendBlock predicate) {
        return this.outer.matches(predicate) && this.inner.matches(predicate);
    }

    @Override
    public Object apply(final Callback2 operation, final Object initial) {
        return this.inner.apply(operation, this.outer.apply(operation, initial));
    }
}
