/* Stand-in for the UI toolkit's int state holder. */
package unnamed;

public class CounterState {
    private int value;

    public CounterState(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(final int value) {
        this.value = value;
    }
}
