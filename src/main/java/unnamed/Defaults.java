package unnamed;

public abstract class Defaults {
    public static final int ExpectedFlipY;
    /**
     * Unpacking either 32-bit half with Float.intBitsToFloat gives 0.5f.
     */
    public static final long ExpectedFlipXY;

    static {
        ExpectedFlipY = 0;
        // Two 0.5f values packed into the high and low halves of one long.
        ExpectedFlipXY = (long)Float.floatToRawIntBits(0.5f) << 32 | ((long)Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
    }
}
