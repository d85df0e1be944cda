/*
 * Runs one of ten suspending jobs, picked by caseId, behind a single two-argument function type.
 * invoke never runs the instance it is called on: create builds a fresh task with the same caseId,
 * carrying over receiver (or, for case 5, the invocation value), and invokeSuspend on that copy
 * does the work. In the cases that suspend, resumeLabel records where to continue: 0 is first
 * entry, 1 or 2 a resume after the matching suspending call, and any other value throws. Each
 * branch casts receiver to its own type, so receiver must hold that type before the branch runs.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * caseId is fixed per instance and selects the branch in invoke, create and invokeSuspend; any id
 * outside 0 to 8 falls to the SuspendBlock branch.
 */
public class SuspendLambdaTask private constructor(
    public val caseId: Int,
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), (Any?, Any?) -> Any? {

    /**
     * Suspension state, set just before each suspending call so the next invokeSuspend enters the
     * matching branch. Case 3 never suspends and keeps its index here instead: built with index 4,
     * create copies 4, and invokeSuspend calls update(4).
     */
    public var resumeLabel: Int = 0
    /**
     * A receiver of the wrong type surfaces as ClassCastException in create or invokeSuspend, not
     * at assignment.
     */
    public var receiver: Any? = null

    /**
     * Case 9 is the id that the fallback branches of create and invokeSuspend serve.
     */
    public constructor(block: SuspendBlock, completion: Continuation<Any?>?) : this(9, 2, completion) {
        this.receiver = block
    }

    /**
     * Case 5; the receiver is filled in by create from the invocation argument.
     */
    public constructor(arity: Int, completion: Continuation<Any?>?) : this(5, arity, completion)

    /**
     * create passes resumeLabel back into this constructor, so each copy keeps the same index.
     */
    public constructor(progress: ProgressUpdater, index: Int, completion: Continuation<Any?>?) : this(3, 2, completion) {
        this.receiver = progress
        this.resumeLabel = index
    }

    /**
     * id is used as given; create calls this constructor with the matching literal for cases 0, 1,
     * 2, 4, 6, 7 and 8.
     */
    public constructor(value: Any?, completion: Continuation<Any?>?, id: Int) : this(id, 2, completion) {
        this.receiver = value
    }

    /**
     * Each call works on a fresh copy from create, so this instance's resumeLabel is left
     * untouched. value is cast before create runs, even in the branches where create ignores it.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (caseId) {
        3 -> {
            (create(completion as Continuation<Any?>, value as LookupStatsHost) as SuspendLambdaTask).invokeSuspend(Unit)
            // Case 3 has no suspension point, so Unit is returned directly.
            Unit
        }
        // Case 4 reports COROUTINE_SUSPENDED whatever invokeSuspend returns, because its loop only
        // ever stops by suspending.
        4 -> {
            (create(completion as Continuation<Any?>, value as CoroutineScope) as SuspendLambdaTask).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        else -> {
            (create(completion as Continuation<Any?>, value as CoroutineScope) as SuspendLambdaTask).invokeSuspend(Unit)
        }
    }

    /**
     * Every copy starts at resumeLabel 0, except case 3, whose index is carried over.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (caseId) {
        0 -> SuspendLambdaTask(receiver as GestureScope, completion, 0)
        1 -> SuspendLambdaTask(receiver as AnimationHost, completion, 1)
        2 -> SuspendLambdaTask(receiver as DrawerHost, completion, 2)
        3 -> SuspendLambdaTask(receiver as ProgressUpdater, resumeLabel, completion)
        4 -> SuspendLambdaTask(receiver as LazyListHost, completion, 4)
        5 -> {
            // The new case-5 task gets arity 2, whatever arity this instance had.
            val task = SuspendLambdaTask(2, completion)
            task.receiver = value
            task
        }
        6 -> SuspendLambdaTask(receiver as PointerScope, completion, 6)
        7 -> SuspendLambdaTask(receiver as PointerHandlerHolder, completion, 7)
        8 -> SuspendLambdaTask(receiver as ScrollController, completion, 8)
        else -> SuspendLambdaTask(receiver as SuspendBlock, completion)
    }

    override fun invokeSuspend(result: Any?): Any? = when (caseId) {
        0 -> {
            // Label 1 is the resume after dispatch; any label other than 0 or 1 throws.
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
                Unit
            } else {
                ResultSupport.throwOnFailure(result)
                val total = Counter(0)
                val passed = Counter(0)
                val failed = Counter(0)
                val scope = receiver as GestureScope
                val dispatcher = scope.state.dispatcher
                // The counters are locals shared only with RetryBlock, so a resume at label 1
                // never sees them.
                val block = RetryBlock(total, passed, failed, scope, 2)
                resumeLabel = 1
                // This case always reports suspension after dispatching; the resume at label 1
                // returns Unit.
                Dispatcher.dispatch(dispatcher, block, this)
                COROUTINE_SUSPENDED
            }
        }
        1 -> {
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val scope = receiver as AnimationHost
                resumeLabel = 1
                // If await returns without suspending, the branch falls through to Unit, just as
                // the label-1 resume does.
                val ret = AwaitCancellation.await(scope, null, this)
                if (ret === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        2 -> {
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val state = (receiver as DrawerHost).anchoredDrag
                val spec = FloatSpecs.spring(1, 0.5f)
                resumeLabel = 1
                // Animates anchoredDrag toward 0.0f with the spring spec; a result other than
                // COROUTINE_SUSPENDED ends the case with Unit.
                val ret = AnimateFloatRunner.animate(state, 0.0f, spec, true, null, this, 8)
                if (ret === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        3 -> {
            // There is no label check here, since this case finishes in one pass by calling update
            // with the stored index.
            ResultSupport.throwOnFailure(result)
            (receiver as ProgressUpdater).update(resumeLabel)
            Unit
        }
        // This loop has no normal exit: it only leaves by suspending, so case 4 never completes
        // with Unit.
        4 -> {
            // Trace: first entry at label 0 receives from channel and suspends at label 1. A
            // resume at label 1 goes straight to the loop, where a non-null job leads to run at
            // label 2. A resume at label 2 cancels job and then receives again, the same steps the
            // loop takes when run returns without suspending.
            val scope = receiver as LazyListHost
            // Label 1 resumes after a receive, so the first receive is skipped.
            run firstReceive@{
                if (resumeLabel != 0) {
                    if (resumeLabel == 1) {
                        ResultSupport.throwOnFailure(result)
                        return@firstReceive
                    }
                    if (resumeLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                    val job = scope.job
                    if (job != null) {
                        job.cancel()
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                }
                val channel = scope.channel
                // A null channel skips the receive, so control goes straight to the loop.
                if (channel != null) {
                    resumeLabel = 1
                    if (channel.receiveOrSuspend(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            while (true) {
                if (scope.job != null) {
                    val latch = Latch(18)
                    // The label is set before the suspending call so that a later resume enters
                    // invokeSuspend at the matching branch.
                    resumeLabel = 2
                    // The run is built from this coroutine's context, with ActionRunner wrapping
                    // the new latch.
                    val res = ChannelFactory.create(context).run(ActionRunner(latch, 1), this)
                    if (res === COROUTINE_SUSPENDED) break
                    val job = scope.job
                    if (job != null) {
                        job.cancel()
                    }
                }
                val channel = scope.channel
                if (channel != null) {
                    resumeLabel = 1
                    if (channel.receiveOrSuspend(this) === COROUTINE_SUSPENDED) break
                }
            }
            COROUTINE_SUSPENDED
        }
        5 -> {
            val scope: CoroutineScope
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scope = receiver as CoroutineScope
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                scope = receiver as CoroutineScope
            }
            while (true) {
                // The check runs before every wait, including the first, so a scope with no active
                // children returns Unit without suspending.
                if (!HasActiveChildren.hasActive(scope.coroutineContext)) {
                    return Unit
                }
                // Each pass waits on a new latch, then checks again whether scope.coroutineContext
                // still has active children; none left ends the task.
                val latch = Latch(18)
                // scope is a local, so it is written back to receiver for the label-1 branch to
                // read after a resume.
                receiver = scope
                resumeLabel = 1
                val res = ChannelFactory.create(context).run(latch, this)
                if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        6 -> {
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
                // Unlike the other cases, case 6 returns the resumed value itself rather than
                // Unit; its first pass likewise returns whatever WithContextRunner.run gives back.
                result
            } else {
                ResultSupport.throwOnFailure(result)
                val channel = (receiver as PointerScope).channel
                resumeLabel = 1
                val block = FlowBuilder(channel, null, 12)
                WithContextRunner.run(block, this)
            }
        }
        7 -> {
            val handler = receiver as PointerHandlerHolder
            if (resumeLabel != 0) {
                // Both 1 and 2 are accepted on resume, though this branch only ever sets 2.
                if (resumeLabel != 1 && resumeLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                // handler supplies the event handler and also serves as the receiver passed to its
                // invoke.
                val eventHandler: PointerInputEventHandler = handler.handler
                resumeLabel = 2
                eventHandler.invoke(handler, this).also {
                    if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        8 -> {
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val controller = receiver as ScrollController
                resumeLabel = 1
                // ScopedAction gets the controller and a null second argument; a return other than
                // COROUTINE_SUSPENDED ends in Unit.
                WithContextRunner.run(ScopedAction(controller, null), this).also {
                    if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        else -> {
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                // The stored block runs with this task as its continuation, so when it suspends,
                // its completion re-enters here at label 1.
                val block = receiver as SuspendBlock
                resumeLabel = 1
                block.run(this).also {
                    if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
    }

}
