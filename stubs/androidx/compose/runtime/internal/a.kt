/* Stand-in for the UI toolkit's map of composition locals that a node gets. */
package androidx.compose.runtime.internal

class a(private val values: Map<Any, Any?>) {
    operator fun get(key: Any): Any? = values[key]
}
