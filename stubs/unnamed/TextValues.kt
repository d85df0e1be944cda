/* Stand-ins for the UI toolkit's small text and font value classes. */
package unnamed

class TypefaceFamily(val name: String) {
    override fun toString() = name
}

/**
 * Any int passes; the toolkit's font weight requires 1..1000.
 */
data class TypefaceWeight(@JvmField val weight: Int)

data class AnnotatedText(val text: String) {
    override fun toString() = text
}

/** An offset mapping; the identity mapping when nothing is transformed. */
open class OffsetMapping

class NodeContext

class OwnerLambda(private val onDetach: (Node) -> Unit) : SuspendBlock {
    override fun invoke(value: Any?): Any? {
        onDetach(value as Node)
        return Unit
    }
}
