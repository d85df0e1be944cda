/* Stand-in for the UI toolkit's one-argument callback (Kotlin's Function1 shape). */
package unnamed;

public interface SuspendBlock {
    Object invoke(Object value);
}
