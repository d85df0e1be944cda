/* Stand-in for the UI toolkit's static helpers, short name: hands on to HasActiveChildren. */
package unnamed;

public final class ta0 extends HasActiveChildren {
    public static boolean j(final Object first, final Object second) {
        return areEqual(first, second);
    }
}
