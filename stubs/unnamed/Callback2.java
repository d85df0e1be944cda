/* Stand-in for the UI toolkit's two-argument function type (the composable lambda shape). */
package unnamed;

public interface Callback2 {
    Object invoke(Object first, Object second);
}
