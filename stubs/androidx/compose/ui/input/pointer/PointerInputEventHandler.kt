/* Stand-in for the UI toolkit's pointer input body: called with its scope and continuation, returns or suspends. */
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation

fun interface PointerInputEventHandler {
    /**
     * The scope is untyped here; the toolkit's handler takes a PointerInputScope receiver and
     * suspends.
     */
    fun invoke(scope: Any?, continuation: Continuation<Any?>): Any?
}
