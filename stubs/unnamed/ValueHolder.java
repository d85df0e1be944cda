/* Stand-in for the UI toolkit's mutable state holder. */
package unnamed;

public class ValueHolder {
    private Object value;

    public ValueHolder(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }
}
