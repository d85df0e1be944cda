/*
 * End-to-end Robolectric tests of the main screen against a local DoH server that knows only
 * alpha.example. Launch shows the idle screen with the parsed settings, and Start resolves three
 * input lines into output.txt. Stop cancels a run so no output appears, and Start then Reset leave
 * the screen idle with Start enabled again. Each test gets its own server on a free port, closed
 * after it.
 */
package unnamed

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Start.Companion.button
import unnamed.Start.Companion.launch
import unnamed.Start.Companion.press
import unnamed.Start.Companion.screen
import unnamed.Start.Companion.settle
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val files = RuntimeEnvironment.getApplication().filesDir
    private val zone = File.createTempFile("zone", ".txt").apply { deleteOnExit(); writeText("192.0.2.10 alpha.example\n") }
    private val doh = LocalDoh(zone, ServerSocket(0).use { it.localPort })

    private fun start(): View {
        File(files, "settings.txt").writeText("server=localhost\nport=${doh.port}\nipv4=true\nipv6=false")
        // alpha.example twice plus beta.example, which the server lacks, give two address lines,
        // one failure line and a total of 3.
        File(files, "input.txt").writeText("alpha.example\nbeta.example\nalpha.example")
        return launch().window.decorView
    }

    @After
    fun stop() = doh.close()

    @Test
    fun launchShowsTheIdleScreenWithItsSettings() {
        val text = screen(start())
        assertTrue(text, text.startsWith("DNStoHOSTS\nby example_dev\n[Settings]\n[Start]\n[Stop] (disabled)\n[Reset]\nServer: localhost:${doh.port}"))
        assertTrue(text, text.endsWith("[input.txt]\n[settings.txt]\n[output.txt]\nStatus\nIdle"))
    }

    @Test
    fun startResolvesAndWritesOutput() {
        val root = start()
        val startButton = button(root, "Start")
        press(root, "Start")
        assertTrue(screen(root), screen(root).contains("Resolving... (0/"))
        // Same Button object after recomposition, now disabled while the run goes on.
        assertSame(startButton, button(root, "Start"))
        assertFalse(startButton.isEnabled)
        // settle keeps idling the main looper until the status no longer says Resolving.
        settle(root)
        assertTrue(screen(root), screen(root).endsWith("Status\nDone (3 processed)"))
        assertEquals("192.0.2.10 alpha.example\n# Lookup failed: beta.example\n192.0.2.10 alpha.example", File(files, "output.txt").readText())
    }

    @Test
    fun stopCancelsTheRunAndResetEnablesStart() {
        val root = start()
        press(root, "Start")
        press(root, "Stop")
        // A run that was not cancelled would finish while the main looper runs.
        repeat(50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen(root), screen(root).endsWith("Status\nIdle"))
        assertFalse(File(files, "output.txt").exists())
        // Reset pressed right after Start must bring the buttons and status back to idle.
        press(root, "Start")
        press(root, "Reset")
        assertTrue(screen(root), screen(root).contains("[Start]\n[Stop] (disabled)\n[Reset]"))
        assertTrue(screen(root), screen(root).endsWith("Status\nIdle"))
    }
}
