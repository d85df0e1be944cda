/* Stand-in for Kotlin's suspend lambda base, whose own class is internal to the standard library. */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend lambda: invokeSuspend runs its body, and completion gets the result unless the body suspended. */
abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext = completion?.context ?: EmptyCoroutineContext

    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** result is in Kotlin's raw form: the value, or a failure that ResultSupport.throwOnFailure throws. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrElse(ResultSupport::failure)) }
        // A null completion is skipped here, while the standard library's resumeWith fails fast on
        // one.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
