/*
 * Test server. init makes a self-signed certificate once and installs it as this JVM's trust
 * store. It then writes a config whose local zone answers only the zone file's names, starts the
 * server process and waits until its port accepts connections; close stops it. One directory holds
 * the key, certificate, trust store, and each port's config, pid file and log.
 */
package unnamed

import java.io.File
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateFactory

/**
 * Debian's unbound as the DNS-over-HTTPS server on 127.0.0.1:[port], answering the names of a
 * hosts-form zone file (`address name` lines) and NXDOMAIN for every other name. Starting it
 * makes this JVM trust its self-signed localhost certificate.
 */
class LocalDoh(zone: File, val port: Int) : AutoCloseable {
    private val process: Process

    init {
        val dir = File("target/doh").absoluteFile
        dir.mkdirs()
        val cert = File(dir, "cert.pem")
        // The certificate is made once and reused by later servers, since every config points at
        // the same key and certificate files.
        if (!cert.exists()) {
            run(dir, "openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                "-keyout", "key.pem", "-out", "cert.pem", "-subj", "/CN=localhost",
                "-addext", "subjectAltName=DNS:localhost")
        }
        val trust = KeyStore.getInstance("PKCS12")
        trust.load(null, null)
        trust.setCertificateEntry("localhost", cert.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
        File(dir, "trust.p12").outputStream().use { trust.store(it, "changeit".toCharArray()) }
        // These properties make the file the JVM's default trust store, so HTTPS clients in the
        // tests accept the localhost certificate.
        System.setProperty("javax.net.ssl.trustStore", File(dir, "trust.p12").path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        val records = zone.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map {
            // Each line needs at least an address and a name, and later tokens are ignored; a
            // colon marks IPv6 and gives AAAA, otherwise A, with a TTL of 5.
            val (address, name) = it.split(Regex("\\s+"))
            "    local-data: \"$name. 5 IN ${if (':' in address) "AAAA" else "A"} $address\""
        }
        val conf = File(dir, "unbound-$port.conf")
        // The root zone is static, so only the records appended below are answered, and the
        // interface and https-port share the one port.
        conf.writeText(
            """
            |server:
            |    interface: 127.0.0.1@$port
            |    https-port: $port
            |    tls-service-key: "${dir}/key.pem"
            |    tls-service-pem: "${dir}/cert.pem"
            |    do-ip6: no
            |    username: ""
            |    chroot: ""
            |    directory: "$dir"
            |    pidfile: "$dir/unbound-$port.pid"
            |    use-syslog: no
            |    module-config: "iterator"
            |    local-zone: "." static
            |""".trimMargin() + records.joinToString("\n") + "\n"
        )
        process = ProcessBuilder("unbound", "-d", "-c", conf.path)
            .redirectErrorStream(true).redirectOutput(File(dir, "unbound-$port.log")).start()
        // Polls every 50 ms for up to 10 seconds, and fails with the log as soon as the process
        // has exited.
        val deadline = System.currentTimeMillis() + 10000
        while (!listening()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "unbound did not start: " + File(dir, "unbound-$port.log").readText() }
            Thread.sleep(50)
        }
    }

    private fun listening() = try {
        Socket("127.0.0.1", port).close()
        true
    } catch (e: java.io.IOException) {
        false
    }

    private fun run(dir: File, vararg command: String) {
        check(ProcessBuilder(*command).directory(dir).redirectErrorStream(true).start().waitFor() == 0) { command.joinToString(" ") }
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
