/*
 * Robolectric tests of MainActivity's result routing and its fully-drawn report. One test checks
 * that unknown request codes go to the platform, and that a registered code's result lands in the
 * registry's saved state while its pending results clear. The others fire onDraw on the decor
 * view's tree observer and idle the main looper. They show that the draw listener runs its task
 * once and then detaches, and that it also detaches when the deadline passes with no task.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dnstohosts.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityPartsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own launched
     * activity.
     */
    private val activity = Start.launch() as MainActivity
    private val decor = activity.window.decorView

    @Test
    fun resultsGoToTheRegistryOnlyForItsRequestCodes() {
        val request = Intent("pick")
        val data = Intent("picked")
        assertFalse(activity.resultRegistry.dispatchResult(3, Activity.RESULT_OK, data))
        // Code 7 is registered with an earlier pending result, so the test can see that result
        // cleared once the new one arrives.
        activity.resultRegistry.requestCodeToKey[7] = "key"
        activity.resultRegistry.pendingResults["key"] = "earlier"
        activity.startActivityForResult(request, 7)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data)
        val kept = activity.resultRegistry.savedState.getParcelable<ActivityResult>("key")!!
        assertEquals(Activity.RESULT_OK, kept.resultCode)
        assertSame(data, kept.data)
        assertTrue(activity.resultRegistry.pendingResults.isEmpty())
    }

    @Test
    fun theFirstDrawReportsFullyDrawnAndThenTheListenerGoes() {
        assertTrue(activity.drawFrameDispatcher.listenerAttached)
        assertFalse((activity.drawReporter.value as DrawReporter).fullyDrawn)
        decor.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((activity.drawReporter.value as DrawReporter).fullyDrawn)
        assertFalse(activity.drawFrameDispatcher.listenerAttached)
        var ran = false
        activity.drawFrameDispatcher.pending = Runnable { ran = true }
        decor.viewTreeObserver.dispatchOnDraw()
        assertFalse(ran)
    }

    @Test
    fun aDrawWithNoTaskAfterTheDeadlineRemovesTheListener() {
        val dispatcher = DrawFrameDispatcher(activity)
        dispatcher.attach(decor)
        decor.viewTreeObserver.dispatchOnDraw()
        assertTrue(dispatcher.listenerAttached)
        // Idling 11 seconds passes the deadline; the next draw, with no task pending, still
        // detaches the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        decor.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dispatcher.listenerAttached)
        var ran = false
        dispatcher.pending = Runnable { ran = true }
        decor.viewTreeObserver.dispatchOnDraw()
        assertFalse(ran)
    }
}
