/* Stand-in for the UI toolkit's mutable state holder, short name. */
package unnamed;

public final class un0 extends ValueHolder {
    public un0(final Object value) {
        super(value);
    }
}
