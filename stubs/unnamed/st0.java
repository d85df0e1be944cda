/* Stand-in for the UI toolkit's int state holder, short name: g() reads the int. */
package unnamed;

public final class st0 extends CounterState {
    public st0(final int value) {
        super(value);
    }

    public int g() {
        return this.getValue();
    }
}
