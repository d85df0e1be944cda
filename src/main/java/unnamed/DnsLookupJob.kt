/*
 * Resolves domain names listed in input.txt through a DNS-over-HTTPS resolver built from
 * settings.txt, then writes the results to output.txt in the same directory. If the settings file
 * or the input file is missing, it is created with default content first. Output keeps input
 * order: blank lines and # comments pass through unchanged. Each domain becomes one "address
 * domain" line per address of an enabled family, or a # line when nothing matches or the lookup
 * fails. Counter tasks and the final status report run on Dispatchers.Main, and cancellation skips
 * writing the output.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import org.apache.commons.io.FileUtils
import java.io.File
import java.net.Inet4Address
import java.net.Inet6Address
import java.util.concurrent.CancellationException

class DnsLookupJob(
    private val directory: File,
    private val logger: Logger,
    private val total: CounterState,
    private val done: CounterState,
    private val reporter: Logger
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            log(logger, "Starting to resolve domains...")

            log(logger, "Reading settings.txt...")
            val settingsFile = File(directory, "settings.txt")
            if (!settingsFile.exists()) {
                // The defaults enable IPv4 only, so a fresh setup writes no IPv6 addresses.
                FileUtils.write(settingsFile, "server=dns.google\nport=443\nipv4=true\nipv6=false")
            }
            val settings = parseSettings(settingsFile)
            log(logger, "DNS Server: ${settings.server}")
            log(logger, "IPv4: ${settings.ipv4}, IPv6: ${settings.ipv6}")

            log(logger, "Reading input.txt...")
            val inputFile = File(directory, "input.txt")
            if (!inputFile.exists()) {
                val defaultContent = "# Google\n" +
                        "google.com"
                FileUtils.write(inputFile, defaultContent)
                log(logger, "File input.txt created with default content.")

            }
            val lines = FileUtils.readLines(inputFile)

            // This filtered list is handed to the counting task only; the loop below walks every
            // raw line so that comments and blank lines keep their place in the output.
            val domains = lines.filter { line ->
                line.isNotBlank() && !line.trim().startsWith("#")
            }
            withContext(Dispatchers.Main, DomainListTask(domains, total, done, null, 2))
            log(logger, "Found ${countDomains(total)} domains to resolve")

            log(logger, "----------------------------------------")

            val results = ArrayList<String>()

            val clientBuilder = OkHttpClient.Builder()
            val client = clientBuilder.build()

            val dohUrl = "https://${settings.server}:${settings.port}/dns-query"

            val url = dohUrl.toHttpUrl()

            val resolverBuilder = DnsOverHttps.Builder()
            resolverBuilder.client(client)
            resolverBuilder.url(url)
            // When IPv6 is off, the resolver is not asked for IPv6 addresses at all; the family
            // check inside the loop filters the returned addresses again.
            resolverBuilder.includeIPv6(settings.ipv6)
            val resolver = resolverBuilder.build()

            for (rawLine in lines) {
                // If the scope has been cancelled, the loop stops before the next line.
                scope.isActive || break
                val domain = rawLine.trim()

                if (domain.isEmpty()) {
                    // An empty entry keeps the blank line, since the joined output places a bare
                    // newline here.
                    results.add("")
                    continue
                }

                if (domain.startsWith("#")) {
                    log(logger, domain)
                    results.add(domain)
                    continue
                }

                log(logger, "Resolving: $domain")

                try {
                    val resolvedIps = resolver.lookup(domain)
                    var foundCount = 0

                    for (ip in resolvedIps) {
                        val ipStr = ip.hostAddress ?: ""
                        val isIpv4 = ip is Inet4Address
                        val isIpv6 = ip is Inet6Address

                        // With ipv4=true and ipv6=false, an Inet6Address is skipped and does not
                        // count toward foundCount.
                        if ((settings.ipv4 && isIpv4) || (settings.ipv6 && isIpv6)) {
                            log(logger, "  $ipStr $domain")
                            results.add("$ipStr $domain")
                            foundCount++
                        }
                    }

                    // If the lookup returns only addresses of disabled families, the domain still
                    // gets a marker line.
                    if (foundCount == 0) {
                        log(logger, "  No matching records found for $domain")
                        results.add("# No records found: $domain")
                    }

                } catch (e: Exception) {
                    log(logger, "  Lookup failed: ${e.message}")
                    results.add("# Lookup failed: $domain")
                }
                // The done counter advances after every domain, whether it succeeded or failed,
                // but not for blank or comment lines.
                withContext(Dispatchers.Main, ReadLinesTask(done, null, 0))
            }
            // A cancelled run returns here without writing output.txt, so a previous output file
            // is left as it was.
            scope.isActive || return
            log(logger, "----------------------------------------")
            log(logger, "Writing output.txt...")
            FileUtils.write(File(directory, "output.txt"), results.joinToString("\n"))
            log(logger, "Successfully wrote ${results.size} lines to output.txt")
            // Status 0 is passed on success; the generic error path below passes 1.
            withContext(Dispatchers.Main, WriteResultTask(reporter, null, 0))
            return

        } catch (e: CancellationException) {
            // Cancelled: finish without reporting an error
        } catch (e: Exception) {
            log(logger, "Error: ${e.message}")
            withContext(Dispatchers.Main, WriteResultTask(reporter, null, 1))
        }
    }
}
