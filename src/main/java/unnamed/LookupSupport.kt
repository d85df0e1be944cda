/*
 * Pieces for a lookup run. parseSettings turns settings.txt into DnsSettings, and Logger bundles
 * the screen holders a run reports to. Three suspend tasks change those holders on the main thread
 * as the run starts, advances and ends: DomainListTask sets the total and zeroes done,
 * ReadLinesTask adds one per domain, and WriteResultTask clears running and the job and picks DONE
 * or IDLE.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** The settings DnsLookupJob reads from settings.txt. */
class DnsSettings(
    @JvmField val server: String,
    @JvmField val port: Int,
    @JvmField val ipv4: Boolean,
    @JvmField val ipv6: Boolean
)

/**
 * Reads `key=value` lines; a missing key, or a missing file, keeps the default that DnsLookupJob
 * writes to a new settings.txt.
 */
fun parseSettings(file: File): DnsSettings {
    val values = HashMap<String, String>()
    if (file.exists()) {
        for (line in file.readLines()) {
            // A limit of 2 keeps any further '=' in the value; lines with no '=' are skipped, and
            // a repeated key keeps its last value.
            val parts = line.split("=", limit = 2)
            if (parts.size == 2) values[parts[0].trim()] = parts[1].trim()
        }
    }
    /**
     * A value that does not parse also keeps the default: port=abc gives 443, and ipv4=yes gives
     * true, since only exact true or false is read.
     */
    return DnsSettings(
        values["server"] ?: "dns.google",
        values["port"]?.toIntOrNull() ?: 443,
        values["ipv4"]?.toBooleanStrictOrNull() ?: true,
        values["ipv6"]?.toBooleanStrictOrNull() ?: false
    )
}

fun countDomains(counter: CounterState): Int = counter.value

/** The run's reporter: the screen's status, running flag and the Job that Start keeps. */
class Logger(
    @JvmField val status: ValueHolder,
    @JvmField val running: ValueHolder,
    @JvmField val job: ValueHolder
)

fun log(logger: Logger, text: String) {
    Log.i("DNStoHOSTS", text)
}

/** On the main thread: the total is the number of domains, none done yet. */
class DomainListTask(
    private val domains: List<String>,
    private val total: CounterState,
    private val done: CounterState,
    completion: Continuation<Unit>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        total.value = domains.size
        done.value = 0
    }
}

/** On the main thread: one more domain looked up. */
class ReadLinesTask(private val done: CounterState, completion: Continuation<Unit>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With three domains, three runs take done from 0 to 3, matching the total.
        done.value = done.value + 1
    }
}

/** On the main thread: kind 0 ends the run as DONE, kind 1 (an error) back at IDLE. */
class WriteResultTask(private val logger: Logger, completion: Continuation<Unit>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logger.status.value = if (kind == 0) ResolveState.DONE else ResolveState.IDLE
        logger.running.value = false
        // Clearing the job means a later Stop finds no Job to cancel.
        logger.job.value = null
    }
}
