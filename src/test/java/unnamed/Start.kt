/*
 * A runnable test that acts as the app's command-line launcher and as the other tests' toolkit.
 * Its companion launches the activity named by the manifest's launch intent, walks the view tree
 * depth first and renders shown buttons, fields and texts as lines. It also presses a button by
 * its word and idles the main looper, and waits out a run. main copies files in, may start the
 * local server, presses the comma-separated buttons and prints each screen and output.txt.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The launcher's part (README): copies -Dapp.files into the files folder, starts the local DoH
 * server from -Ddoh.zone on the port that settings.txt names, launches the app's launcher activity,
 * presses the buttons named in -Dapp.press and prints the screen after launch and each press.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun main() {
        val files = RuntimeEnvironment.getApplication().filesDir
        System.getProperty("app.files")?.let { dir -> File(dir).listFiles()?.forEach { it.copyTo(File(files, it.name), true) } }
        // The server's port is read from settings.txt, so that file must name the port the app
        // will use; without doh.zone no server starts.
        val doh = System.getProperty("doh.zone")?.let { LocalDoh(File(it), parseSettings(File(files, "settings.txt")).port) }
        try {
            val root = launch().window.decorView
            println("== launched\n" + screen(root))
            System.getProperty("app.press")?.split(",")?.forEach { word ->
                press(root, word)
                println("== pressed $word\n" + screen(root))
                if (settle(root)) println("== run ended\n" + screen(root))
            }
            File(files, "output.txt").takeIf { it.exists() }?.let { println("== output.txt\n" + it.readText()) }
        } finally {
            doh?.close()
        }
    }

    companion object {
        /** Starts the activity that the manifest names for the launcher. */
        fun launch(): android.app.Activity {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val type = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            // setup takes the activity through create, start and resume, so the first composition
            // is on screen.
            return Robolectric.buildActivity(type, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        }

        /**
         * Parent first, then each child's subtree in index order, so screen lists views in layout
         * order.
         */
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** Every text, field and button (with its word and whether it is enabled), in order. */
        fun screen(root: View) = views(root).filter { it.isShown }.mapNotNull {
            // Only shown views count, and Button and EditText are matched before TextView, since
            // both are TextViews.
            when (it) {
                is Button -> "[${it.text}]" + if (it.isEnabled) "" else " (disabled)"
                is EditText -> "field: ${it.text}"
                is TextView -> it.text.toString()
                else -> null
            }
        }.joinToString("\n")

        /**
         * first throws when no shown button has the word, which fails the test.
         */
        fun button(root: View, word: String) = views(root).filterIsInstance<Button>().first { it.text.toString() == word && it.isShown }

        fun press(root: View, word: String) {
            button(root, word).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Lets the main looper run until no run is going; true when one was. */
        fun settle(root: View): Boolean {
            var waited = false
            // The status text is checked for Resolving; sleeping between idles gives the IO thread
            // time to post its updates.
            while (screen(root).contains("Resolving")) {
                waited = true
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return waited
        }
    }
}
