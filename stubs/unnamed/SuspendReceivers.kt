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
import kotlin.coroutines.CoroutineContext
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
    fun dispatch(dispatcher: CoroutineDispatcher, block: Runnable, continuation: ro): Any? {
        dispatcher.dispatch(continuation.context, Runnable {
            block.run()
            continuation.resume(jl1.a)
        })
        return cq.COROUTINE_SUSPENDED
    }
}

class AnimationHost

object AwaitCancellation {
    fun await(host: AnimationHost, state: Any?, continuation: ro): Any? =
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
    fun animate(value: AnimatedValue, target: Float, spec: FloatSpecs, fromCurrent: Boolean, state: Any?, continuation: ro, mask: Int): Any? {
        value.value = target
        return jl1.a
    }
}

class ProgressUpdater {
    var index = -1

    fun update(index: Int) {
        this.index = index
    }
}

class LookupStatsHost

/** A kotlinx Channel; u receives from it. */
class bg : Channel<Any?> by Channel(Channel.UNLIMITED) {
    fun u(continuation: ro): Any? = suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)
}

class JobCanceller(private val job: Job) {
    fun cancel() = job.cancel()
}

class LazyListHost(val job: JobCanceller?, val channel: bg?)

/** The frame callback that a wait hangs on; the frame itself is the wait. */
class Latch(kind: Int) : Runnable {
    override fun run() {}
}

class ActionRunner(private val action: Runnable, kind: Int) : Runnable {
    override fun run() = action.run()
}

/** Waits one frame (a short kotlinx delay), then runs the frame callback. */
class ChannelFactory private constructor() {
    fun run(block: Runnable, continuation: ro): Any? =
        suspend {
            delay(16)
            block.run()
            jl1.a
        }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        fun create(context: CoroutineContext) = ChannelFactory()
    }
}

class PointerScope(val channel: bg)

/** Receives the next value from the pointer channel. */
class FlowBuilder(private val channel: bg, completion: ro?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = channel.receive()
}

object WithContextRunner {
    /** Runs block in a child scope of the continuation's context. */
    fun run(block: suspend (CoroutineScope) -> Any?, continuation: ro): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
}

class PointerHandlerHolder(val handler: PointerInputEventHandler)

class ScrollController(val scroll: suspend (CoroutineScope) -> Unit)

/** Runs the controller's scroll in the given scope. */
class ScopedAction(private val controller: ScrollController, completion: ro?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = controller.scroll(scope)
}
