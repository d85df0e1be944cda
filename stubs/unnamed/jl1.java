/* Stand-in for Kotlin's Unit, short name: the one value a finished body returns. */
package unnamed;

public final class jl1 {
    public static final jl1 a = new jl1();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
