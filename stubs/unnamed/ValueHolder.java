/* Stand-in for the UI toolkit's mutable state holder; a write schedules one recomposition of the root. */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder {
    private Object value;

    public ValueHolder(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    /** A new value composes the screen again; an equal one changes nothing. */
    public void setValue(final Object value) {
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = value;
            UiComposer.invalidate();
        }
    }
}
