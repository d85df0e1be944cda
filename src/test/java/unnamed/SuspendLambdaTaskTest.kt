/*
 * Tests SuspendLambdaTask one case at a time. Each test builds it with a receiver and a case
 * number, calls invoke, and checks for one of two outcomes: an immediate Unit, or
 * COROUTINE_SUSPENDED followed by the Result its continuation later gets. Bodies that finish at
 * once are given caller, which fails the test if it is ever resumed. Suspending bodies go through
 * start, whose CompletableDeferred captures how they end. They run inside runBlocking so that
 * delays, dispatchers, channels and jobs can drive them.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.Timeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

class SuspendLambdaTaskTest {
    /** A body that never gets resumed fails its test instead of hanging the run. */
    @get:Rule
    val timeout: Timeout = Timeout.seconds(10)

    /**
     * The marker a suspending invoke returns; it is compared with assertSame because it is a
     * single shared object.
     */
    private val suspended = COROUTINE_SUSPENDED

    /** A body that returns at once ends through f's return, never through its completion. */
    private val caller = Continuation<Any?>(EmptyCoroutineContext) { fail("completed a body that returned") }

    /** Starts task through f; ended gets what the body completes with after suspending. */
    private fun start(task: SuspendLambdaTask, receiver: Any?, context: CoroutineContext, ended: CompletableDeferred<Result<Any?>>) =
        task.invoke(receiver, Continuation<Any?>(context) { ended.complete(it) })

    @Test
    fun drawerGoesToZeroAndProgressUpdatesWithTheStoredIndexAtOnce() {
        // Starting at 1 shows that the body really moved the value to 0, rather than leaving a
        // default.
        val drawer = AnimatedValue(1f)
        assertSame(Unit, SuspendLambdaTask(DrawerHost(drawer), null, 2).invoke(CoroutineScope(EmptyCoroutineContext), caller))
        assertEquals(0f, drawer.value, 0f)
        val progress = ProgressUpdater()
        // Here the case is null and 7 comes in as the second constructor argument; progress.index
        // must read 7 afterwards, up from its initial -1, without invoke suspending.
        assertSame(Unit, SuspendLambdaTask(progress, 7, null).invoke(LookupStatsHost(), caller))
        assertEquals(7, progress.index)
    }

    @Test
    fun gestureDispatchesItsBlockAndEndsWhenThatResumesIt() = runBlocking {
        // The dispatcher only queues blocks, so the test decides when the gesture's block runs and
        // can see the task suspended before that.
        val queued = ArrayList<Runnable>()
        val dispatcher = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued.add(block)
            }
        }
        val ended = CompletableDeferred<Result<Any?>>()
        val task = SuspendLambdaTask(GestureScope(GestureState(dispatcher)), null, 0)
        assertSame(suspended, start(task, CoroutineScope(coroutineContext), coroutineContext, ended))
        assertFalse(ended.isCompleted)
        // single() also checks that exactly one block was dispatched; running it on this thread
        // must resume the task, which then ends with Unit.
        queued.single().run()
        assertSame(Unit, ended.await().getOrThrow())
    }

    @Test
    fun animationWaitsUntilCancelledAndScopeWaitEndsWithItsLastChild() = runBlocking {
        // Adding this Job to the context replaces runBlocking's job, so cancelling it ends only
        // the body's wait and not the test.
        val animation = Job()
        val cancelled = CompletableDeferred<Result<Any?>>()
        assertSame(suspended, start(SuspendLambdaTask(AnimationHost(), null, 1), CoroutineScope(coroutineContext), coroutineContext + animation, cancelled))
        delay(50)
        assertFalse(cancelled.isCompleted)
        animation.cancel()
        // The wait ends only through cancellation, so the body fails with CancellationException
        // rather than returning a value.
        assertTrue(cancelled.await().exceptionOrNull() is CancellationException)

        val parent = Job()
        val child = Job(parent)
        val ended = CompletableDeferred<Result<Any?>>()
        // The receiver scope carries parent, whose one active child must keep the task pending,
        // while the continuation keeps runBlocking's context.
        assertSame(suspended, start(SuspendLambdaTask(2, null), CoroutineScope(parent), coroutineContext, ended))
        delay(50)
        assertFalse(ended.isCompleted)
        child.complete()
        assertSame(Unit, ended.await().getOrThrow())
        assertSame(Unit, SuspendLambdaTask(2, null).invoke(CoroutineScope(Job()), caller))
    }

    @Test
    fun listReceivesThenCancelsTheJobAFrameLaterAndNeverEnds() = runBlocking {
        val channel = EventChannel()
        // One event is queued before the task starts, so the body can take it without waiting.
        channel.send("first")
        val job = Job()
        val ended = CompletableDeferred<Result<Any?>>()
        val task = SuspendLambdaTask(LazyListHost(JobCanceller(job), channel), null, 4)
        assertSame(suspended, start(task, CoroutineScope(coroutineContext), coroutineContext, ended))
        assertTrue(channel.tryReceive().isFailure)
        // The cancel is put off to a later frame, so job is still active right after invoke
        // returns.
        assertFalse(job.isCancelled)
        // job has no children and is never completed, so join returns only once the delayed cancel
        // lands.
        job.join()
        assertTrue(job.isCancelled)
        delay(50)
        assertFalse(ended.isCompleted)
    }

    @Test
    fun pointerScrollAndBlockBodiesRunTheirBlocksAndEndWithThem() = runBlocking {
        val pointer = EventChannel()
        val received = CompletableDeferred<Result<Any?>>()
        assertSame(suspended, start(SuspendLambdaTask(PointerScope(pointer), null, 6), CoroutineScope(coroutineContext), coroutineContext, received))
        pointer.send("down")
        assertEquals("down", received.await().getOrThrow())

        var handed: Pair<Any?, Continuation<Any?>>? = null
        // The handler keeps what it is given and returns the suspend marker, so the test holds the
        // continuation and resumes it by hand.
        val holder = PointerHandlerHolder { scope, continuation ->
            handed = scope to continuation
            suspended
        }
        val handled = CompletableDeferred<Result<Any?>>()
        assertSame(suspended, start(SuspendLambdaTask(holder, null, 7), CoroutineScope(coroutineContext), coroutineContext, handled))
        assertSame(holder, handed!!.first)
        handed!!.second.resume("up")
        assertSame(Unit, handled.await().getOrThrow())

        var scrolled = false
        val scrolling = CompletableDeferred<Result<Any?>>()
        val controller = ScrollController {
            // The delay makes the scroll really suspend, so the task returns the marker and ends
            // only after the scroll finishes.
            delay(1)
            scrolled = true
        }
        assertSame(suspended, start(SuspendLambdaTask(controller, null, 8), CoroutineScope(coroutineContext), coroutineContext, scrolling))
        assertSame(Unit, scrolling.await().getOrThrow())
        assertTrue(scrolled)

        var ran: Any? = null
        assertSame(Unit, SuspendLambdaTask(SuspendBlock { ran = it; Unit }, null).invoke(CoroutineScope(coroutineContext), caller))
        assertTrue(ran is SuspendLambdaTask)
    }

    @Test
    fun anUnexpectedResumeLabelThrows() {
        // Cases 4 and 7 get receivers of their own type; for every other case the map gives null.
        val receivers = mapOf(4 to LazyListHost(null, null), 7 to PointerHandlerHolder { _, _ -> Unit })
        for (case in listOf(0, 1, 2, 4, 5, 6, 7, 8, 9)) {
            val task = SuspendLambdaTask(receivers[case], null, case).apply { resumeLabel = 3 }
            // invokeSuspend is called directly with Unit, skipping invoke, so the label set just
            // before is the one it sees.
            val error = assertThrows(IllegalStateException::class.java) { task.invokeSuspend(Unit) }
            assertEquals("call to 'resume' before 'invoke' with coroutine", error.message)
        }
    }
}
