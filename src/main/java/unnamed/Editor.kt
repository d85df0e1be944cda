/*
 * Editor actions that all work on one shared text holder. The field's setter writes each edit into
 * it. Save writes its string to the file, shows a toast and leaves through the back action. Copy
 * puts it on the clipboard through Repository, while Clear and Defaults replace it.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import java.io.File

/** The editor's field writes its text here (kind 3). */
class StateSetter(private val text: ValueHolder, kind: Int) : SuspendBlock {
    override fun invoke(value: Any?): Any? {
        text.value = value
        return Unit
    }
}

/** Save: writes the text to the file, says so, and goes back. */
class SaveFileAction(private val file: File, private val context: Context, private val onBack: Action, private val text: ValueHolder) : Action {
    override fun invoke() {
        // The holder must hold a String; writeText uses UTF-8, matching how MainActivity reads the
        // file back.
        file.writeText(text.value as String)
        Toast.makeText(context, "Saved ${file.name}", Toast.LENGTH_SHORT).show()
        onBack.invoke()
    }
}

/** The clipboard. */
class Repository(context: Context) {
    private val clipboard = context.getSystemService(ClipboardManager::class.java)!!

    /**
     * Replaces the primary clip with a plain-text clip labelled DNStoHOSTS.
     */
    fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("DNStoHOSTS", text))
}

/** Copy (kind 7): the text goes to the clipboard. */
class ContextActions(private val repository: Repository, private val context: Context, private val text: ValueHolder, kind: Int) : Action {
    override fun invoke() {
        repository.copy(text.value as String)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}

/** Clear (kind 12) empties the text; Defaults (kind 13) puts in the settings that DnsLookupJob writes. */
class StateActions(private val text: ValueHolder, private val kind: Int) : Action {
    override fun invoke() {
        // Any kind other than 13 clears, so Clear's 12 gives the empty string.
        text.value = if (kind == 13) "server=dns.google\nport=443\nipv4=true\nipv6=false" else ""
    }
}
