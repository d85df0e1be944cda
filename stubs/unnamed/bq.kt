/* Stand-in for kotlinx's CoroutineScope under its short name: f() is the scope's context. */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class bq(override val coroutineContext: CoroutineContext) : CoroutineScope {
    fun f(): CoroutineContext = coroutineContext
}
