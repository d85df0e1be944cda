/*
 * Actions for the main screen's buttons, sharing the holders made in MainActivity. Start marks the
 * run RESOLVING, zeroes the counters and launches DnsLookupJob on the IO dispatcher, keeping its
 * Job so Stop can cancel it. Reset returns status and counters to idle. The file buttons set the
 * open Screen, whose title names a file in the app's files folder, and the settings card shows
 * parsed settings plus a line while running is true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/** The files an editor opens; the title is the file name. */
enum class Screen(@JvmField val title: String) {
    INPUT("input.txt"),
    SETTINGS("settings.txt"),
    OUTPUT("output.txt")
}

/** Start: a new run of DnsLookupJob on an IO dispatcher in [scope]; its Job is kept in [job]. */
class StartAction(
    private val scope: CoroutineScope,
    private val status: ValueHolder,
    private val total: CounterState,
    private val done: CounterState,
    private val directory: File,
    private val running: ValueHolder,
    private val job: ValueHolder
) : Action {
    override fun invoke() {
        // State is reset before the launch, so the screen shows RESOLVING at 0 of 0 until
        // DomainListTask sets the total.
        status.value = ResolveState.RESOLVING
        running.value = true
        total.value = 0
        done.value = 0
        // The same Logger fills both of DnsLookupJob's Logger arguments, so WriteResultTask ends
        // the run on this status, running flag and job holder.
        val logger = Logger(status, running, job)
        job.value = scope.launch(Dispatchers.IO) { DnsLookupJob(directory, logger, total, done, logger)(this) }
    }
}

/** Stop (kind 6): cancels the run, so no output.txt is written. */
class StopAction(private val status: ValueHolder, private val running: ValueHolder, private val job: ValueHolder, kind: Int) : Action {
    override fun invoke() {
        (job.value as Job?)?.cancel()
        job.value = null
        status.value = ResolveState.IDLE
        running.value = false
    }
}

/** Reset: back to idle with both counters at 0. */
class ResetAction(private val running: ValueHolder, private val status: ValueHolder, private val total: CounterState, private val done: CounterState) : Action {
    override fun invoke() {
        status.value = ResolveState.IDLE
        running.value = false
        total.value = 0
        done.value = 0
    }
}

/** The file buttons: 6 (the header) and 8 open settings.txt, 7 input.txt and 9 output.txt. */
class OpenFileAction(private val screen: ValueHolder, private val kind: Int) : Action {
    override fun invoke() {
        // Any kind other than 7 or 9 opens settings.txt.
        screen.value = when (kind) {
            7 -> Screen.INPUT
            9 -> Screen.OUTPUT
            else -> Screen.SETTINGS
        }
    }
}

/** The settings card (kind 0): server and port, the address families, and a line while a run is going. */
class SettingsCard(kind: Int, private val settings: DnsSettings, private val running: ValueHolder) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as UiComposer
        line(composer, "Server: ${settings.server}:${settings.port}")
        line(composer, "IPv4: ${settings.ipv4}, IPv6: ${settings.ipv6}")
        if (running.value == true) line(composer, "Resolving domains...")
        return Unit
    }

    private fun line(composer: UiComposer, text: String) =
        TextViews.text(text, LayoutModifiers.padding(EmptyModifier.INSTANCE, 8f), NodeUpdates.colors(composer).titleColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0)
}
