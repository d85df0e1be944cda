/*
 * Robolectric tests of the editor screens, driven by pressing buttons and reading the rendered
 * text. The first test checks that Back drops typed text and reopening reads the file again, and
 * that typing keeps the same focused field. It also checks that Save writes the file, shows a
 * toast and returns to the main screen. The second checks Clear, Defaults and Copy, and that saved
 * settings show on the main screen.
 */
package unnamed

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Start.Companion.launch
import unnamed.Start.Companion.press
import unnamed.Start.Companion.screen
import unnamed.Start.Companion.views
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Written before each test so the editor opens on known text, in the files folder MainActivity
     * reads.
     */
    private val input = File(app.filesDir, "input.txt").apply { writeText("old.example") }

    /**
     * single fails the test unless the screen shows exactly one field.
     */
    private fun field(root: View) = views(root).filterIsInstance<EditText>().single()

    private fun type(root: View, text: String) {
        field(root).setText(text)
        // Idling runs the work the text change posts before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backLeavesTheFileAndSaveWritesIt() {
        val root = launch().window.decorView
        press(root, "input.txt")
        assertTrue(screen(root), screen(root).startsWith("Editing: input.txt\nfield: old.example\n[Back]\n[Save]\n[Copy]\n[Clear]"))
        type(root, "new.example")
        press(root, "Back")
        assertEquals("old.example", input.readText())
        press(root, "input.txt")
        assertEquals("old.example", field(root).text.toString())
        val typed = field(root)
        assertTrue(typed.requestFocus())
        type(root, "new.example")
        type(root, "new.example\nmore.example")
        // Same view and still focused: the recompositions after each edit must not replace the
        // field.
        assertTrue(typed === field(root) && typed.isFocused)
        press(root, "Save")
        assertEquals("new.example\nmore.example", input.readText())
        assertEquals("Saved input.txt", ShadowToast.getTextOfLatestToast())
        assertTrue(screen(root), screen(root).startsWith("DNStoHOSTS"))
    }

    @Test
    fun settingsEditorClearsCopiesPutsDefaultsAndSaves() {
        File(app.filesDir, "settings.txt").writeText("server=localhost\nport=8443")
        val root = launch().window.decorView
        // The header button reads Settings and opens settings.txt.
        press(root, "Settings")
        assertTrue(screen(root), screen(root).startsWith("Editing: settings.txt\nfield: server=localhost\nport=8443\n[Back]\n[Save]\n[Copy]\n[Clear]\n[Defaults]"))
        press(root, "Clear")
        assertEquals("", field(root).text.toString())
        press(root, "Defaults")
        assertEquals("server=dns.google\nport=443\nipv4=true\nipv6=false", field(root).text.toString())
        press(root, "Copy")
        assertEquals("server=dns.google\nport=443\nipv4=true\nipv6=false", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        press(root, "Save")
        assertTrue(screen(root), screen(root).contains("Server: dns.google:443\nIPv4: true, IPv6: false"))
    }
}
