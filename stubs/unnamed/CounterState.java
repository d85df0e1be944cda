/* Stand-in for the UI toolkit's int state holder; a write schedules one recomposition of the root. */
package unnamed;

public final class CounterState {
    private int value;

    public CounterState(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** A new value composes the screen again; an equal one changes nothing. */
    public void setValue(final int value) {
        if (this.value != value) {
            this.value = value;
            UiComposer.invalidate();
        }
    }
}
