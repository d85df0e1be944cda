/* Stand-in for the UI toolkit's shared singleton value. */
package unnamed;

public final class SharedValue {
    public static final SharedValue INSTANCE = new SharedValue();
}
