/* Stand-in for Kotlin's Unit under the UI toolkit's readable name: hands on to jl1. */
package unnamed;

public final class UnitValue {
    public static final jl1 INSTANCE = jl1.a;
}
