/* Stand-ins for the receivers and helpers of SuspendLambdaTask's bodies, over kotlinx-coroutines. */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class Counter(@JvmField var value: Int)

class GestureState(val dispatcher: CoroutineDispatcher)

class GestureScope(val state: GestureState)

/** One gesture attempt: counted in total and, as nothing here can fail it, in passed. */
class RetryBlock(private val total: Counter, private val passed: Counter, failed: Counter, scope: GestureScope, kind: Int) :
    Runnable {
    override fun run() {
        total.value++
        passed.value++
    }
}

object Dispatcher {
    /** Runs block in dispatcher, then resumes continuation there: the caller always suspends. */
    fun dispatch(dispatcher: CoroutineDispatcher, block: Runnable, continuation: Continuation<Any?>): Any? {
        dispatcher.dispatch(continuation.context, Runnable {
            block.run()
            continuation.resume(Unit)
        })
        return COROUTINE_SUSPENDED
    }
}

class AnimationHost

object AwaitCancellation {
    fun await(host: AnimationHost, state: Any?, continuation: Continuation<Any?>): Any? =
        suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(continuation)
}

class AnimatedValue(var value: Float)

class DrawerHost(val anchoredDrag: AnimatedValue)

class FloatSpecs(val flags: Int, val visibilityThreshold: Float) {
    companion object {
        fun spring(flags: Int, visibilityThreshold: Float) = FloatSpecs(flags, visibilityThreshold)
    }
}

object AnimateFloatRunner {
    /** Plain: the value is set to the target at once, untimed. */
    fun animate(value: AnimatedValue, target: Float, spec: FloatSpecs, fromCurrent: Boolean, state: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
        value.value = target
        return Unit
    }
}

class ProgressUpdater {
    var index = -1

    fun update(index: Int) {
        this.index = index
    }
}

class LookupStatsHost

/** A kotlinx Channel; receiveOrSuspend receives from it. */
class EventChannel : Channel<Any?> by Channel(Channel.UNLIMITED) {
    fun receiveOrSuspend(continuation: Continuation<Any?>): Any? = suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)
}

class JobCanceller(private val job: Job) {
    fun cancel() = job.cancel()
}

class LazyListHost(val job: JobCanceller?, val channel: EventChannel?)

/** The frame callback that a wait hangs on; the frame itself is the wait. */
class Latch(kind: Int) : Runnable {
    override fun run() {}
}

class ActionRunner(private val action: Runnable, kind: Int) : Runnable {
    override fun run() = action.run()
}

/** Waits one frame (a short kotlinx delay), then runs the frame callback. */
class ChannelFactory private constructor() {
    fun run(block: Runnable, continuation: Continuation<Any?>): Any? =
        suspend {
            delay(16)
            block.run()
            Unit
        }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        fun create(context: CoroutineContext) = ChannelFactory()
    }
}

class PointerScope(val channel: EventChannel)

/** Receives the next value from the pointer channel. */
class FlowBuilder(private val channel: EventChannel, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = channel.receive()
}

object WithContextRunner {
    /** Runs block in a child scope of the continuation's context. */
    fun run(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
}

class PointerHandlerHolder(val handler: PointerInputEventHandler)

class ScrollController(val scroll: suspend (CoroutineScope) -> Unit)

/** Runs the controller's scroll in the given scope. */
class ScopedAction(private val controller: ScrollController, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = controller.scroll(scope)
}
