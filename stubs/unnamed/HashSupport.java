/* Stand-in for the UI toolkit's hash step: adds a value to a hash, then multiplies. */
package unnamed;

public final class HashSupport {
    public static int mix(final int value, final int hash, final int multiplier) {
        return (hash + value) * multiplier;
    }
}
