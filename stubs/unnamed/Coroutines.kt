/* Stand-ins for the short names of Kotlin's coroutine types: ro, ne1, i30 and cq (wd0 is beside). */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias ro = Continuation<Any?>

/** A suspend lambda: q runs its body, and completion gets the result unless the body suspended. */
abstract class ne1(arity: Int, private val completion: ro?) : ro {
    @JvmField
    val g: CoroutineContext = completion?.context ?: EmptyCoroutineContext

    override val context: CoroutineContext get() = g

    abstract fun o(completion: ro?, value: Any?): ro

    /** result is in Kotlin's raw form: the value, or a failure that wd0.D throws. */
    abstract fun q(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { q(result.getOrElse(wd0::failure)) }
        if (outcome.getOrNull() !== cq.COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}

/** A two-argument suspend body in its compiled form: f(receiver, continuation). */
interface i30 {
    fun f(p1: Any?, p2: Any?): Any?
}

object cq {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
