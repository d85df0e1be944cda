/* Stand-in for the UI toolkit's static helpers, short name: hands on to HasActiveChildren. */
package unnamed;

public final class ta0 extends HasActiveChildren {
    public static final kz r = new kz(false);
    public static final kz q = new kz(true);

    public static vl0 C(final Modifier modifier, final float height) {
        return height(modifier, height);
    }

    public static boolean j(final Object first, final Object second) {
        return areEqual(first, second);
    }
}
