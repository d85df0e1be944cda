/*
 * Runs DnsLookupJob against a local DNS-over-HTTPS server that answers alpha.example with IPv4 and
 * IPv6 addresses, beta.example with IPv4, and nothing else. resolve writes settings and a
 * five-line input and runs the job on the IO dispatcher while idling the main looper. It then
 * checks the final status and counters and returns output.txt's lines. The server starts once for
 * the class.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class DnsLookupJobTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val total = CounterState(0)
    private val done = CounterState(0)
    private val logger = Logger(ValueHolder(ResolveState.RESOLVING), ValueHolder(true), ValueHolder(null))

    private fun resolve(dir: File, ipv6: Boolean): List<String> {
        File(dir, "settings.txt").writeText("server=localhost\nport=${doh.port}\nipv4=true\nipv6=$ipv6")
        // Three domains among a comment line and a blank line: the expected output keeps those
        // lines in place, and the counters reach only 3.
        File(dir, "input.txt").writeText("# hosts\nalpha.example\n\nbeta.example\ngamma.example")
        val run = CoroutineScope(Dispatchers.IO).launch { DnsLookupJob(dir, logger, total, done, logger)(this) }
        // The job's counter and status updates are posted to the main thread, so the looper is
        // idled while waiting or those updates would sit unrun.
        while (run.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle runs whatever was posted as the job finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResolveState.DONE, logger.status.value)
        assertEquals(false, logger.running.value)
        assertEquals(3, total.value)
        assertEquals(3, done.value)
        return File(dir, "output.txt").readLines()
    }

    @Test
    fun writesOnlyIpv4AddressesAndKeepsTheLineLayout() {
        assertEquals(
            listOf("# hosts", "192.0.2.10 alpha.example", "", "192.0.2.20 beta.example", "# Lookup failed: gamma.example"),
            resolve(folder.root, false)
        )
    }

    @Test
    fun addsIpv6AddressesWhenEnabled() {
        val lines = resolve(folder.root, true)
        // The IPv4 and IPv6 lines for alpha.example may come in either order, so they are compared
        // as a set.
        assertEquals(setOf("192.0.2.10 alpha.example", "2001:db8:0:0:0:0:0:10 alpha.example"), lines.subList(1, 3).toSet())
        assertEquals(listOf("", "192.0.2.20 beta.example", "# Lookup failed: gamma.example"), lines.subList(3, 6))
    }

    @Test
    fun createsMissingFilesAndWritesNoOutputWhenCancelled() {
        val dir = folder.root
        runCatching {
            runBlocking {
                // The context is cancelled before the job starts, and runCatching absorbs the
                // cancellation. The assertions then show the default files were still created
                // while output.txt was not.
                coroutineContext.cancel()
                DnsLookupJob(dir, logger, total, done, logger)(this)
            }
        }
        assertEquals("server=dns.google\nport=443\nipv4=true\nipv6=false", File(dir, "settings.txt").readText())
        assertEquals("# Google\ngoogle.com", File(dir, "input.txt").readText())
        assertFalse(File(dir, "output.txt").exists())
    }

    companion object {
        private lateinit var doh: LocalDoh

        @JvmStatic
        @BeforeClass
        fun startServer() {
            val zone = File.createTempFile("zone", ".txt").apply { deleteOnExit() }
            zone.writeText("192.0.2.10 alpha.example\n2001:db8::10 alpha.example\n192.0.2.20 beta.example\n")
            // Binding port 0 and closing the socket picks a free port for the server to take.
            doh = LocalDoh(zone, ServerSocket(0).use { it.localPort })
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = doh.close()
    }
}
