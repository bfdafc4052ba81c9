/*
 * Stand-in for the app's servers, which can't be reached from these machines. It is not their
 * code: it is written from the app's callers (the Retrofit interfaces in data/network/api and the
 * wallet's data/network/api, and the models they read). One local server takes every request: the
 * JVM's proxy settings send the app's hosts to it, and https is tunnelled with a certificate for
 * those hosts that the trust store setting accepts. Each API group has its routes in this folder
 * ([Api]); each answer is built from the run's [State], which starts from a data folder.
 * It runs in the JVM that hosts the app and is compiled with the tests; the app never links it.
 */
package stubs.server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object StandInServer {

    /** The data folder that a run starts from: the setting `stubs.server.data`, else this folder's `data`. */
    const val DATA_SETTING = "stubs.server.data"

    /** The command that Scan & Go runs to see whether the network is up (BucketCalculation). */
    private const val PING_SETTING = "scan_and_go.ping"

    private val hosts = listOf(
        "account.example", "account.loyalty.example", "api.loyalty.example", "api.staging.loyalty.example",
        "api.store.example", "api.vendor-one.example", "checkout.example", "dev.store.example",
        "kit-api.test.vendor-one.example", "kit-api.vendor-one.example", "scan.loyalty.example",
        "shop-dev.example", "shop.example", "smart-api.r-proc.net", "staging-one.example",
        "test.scan.example", "toolbox-test.example", "toolbox.example", "wallet.example", "localhost"
    )

    /** The API groups that answer; each holds its routes. */
    private val apis: List<Api> by lazy {
        memberApis + loyaltyApis + promotionApis + shopApis + scanAndGoApis + walletApis
    }

    private val overrides = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()

    /** Every request that reached the server since [start], oldest first. */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    /** What the servers hold for this run. */
    @Volatile
    lateinit var state: State
        private set

    private val server: MockWebServer by lazy {
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("local stand-in CA").build()
        val leaf = HeldCertificate.Builder().signedBy(root).commonName("local stand-in server")
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()

        val trustStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("local-stand-in-ca", root.certificate)
        }
        val file = File.createTempFile("stand-in-server", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trustStore.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        MockWebServer().apply {
            useHttps(serverCertificates.sslSocketFactory(), true)
            dispatcher = object : Dispatcher() {
                // MockWebServer reads the tunnel's policy here: upgrade to TLS after each CONNECT.
                override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.method == "CONNECT") MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                    else answer(request)
            }
            start(InetAddress.getByName("localhost"), 0)
            listOf("http", "https").forEach {
                System.setProperty("$it.proxyHost", hostName)
                System.setProperty("$it.proxyPort", port.toString())
            }
            System.setProperty("http.nonProxyHosts", "")
        }
    }

    /**
     * Starts the server (once per JVM) with the state of [data], and forgets the requests and the
     * answers that an earlier test set on top.
     */
    fun start(data: File = File(System.getProperty(DATA_SETTING) ?: "stubs/server/data")) {
        server
        state = State.load(data)
        overrides.clear()
        requests.clear()
        System.setProperty(PING_SETTING, File("stubs/ping").absolutePath + " -c 1 localhost")
    }

    /** A test's own answer on top of the stand-in: requests whose path ends with [path] get it. */
    fun override(path: String, respond: (RecordedRequest) -> MockResponse) {
        overrides[path] = respond
    }

    private fun answer(request: RecordedRequest): MockResponse {
        requests += request
        val path = request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
        overrides.entries.filter { path.endsWith(it.key) }.maxByOrNull { it.key.length }
            ?.let { return it.value(request) }
        // HTTP/2 (which the tunnelled https requests speak) names the host in ":authority", not Host.
        val host = (request.getHeader("Host") ?: request.getHeader(":authority")).orEmpty().substringBefore(':')
        for (api in apis) {
            if (host !in api.hosts || !path.startsWith(api.prefix)) continue
            val relative = path.removePrefix(api.prefix)
            for (route in api.routes) {
                val params = route.match(request.method.orEmpty(), relative) ?: continue
                return try {
                    synchronized(state) { route.handle(Call(request, params, state)) }
                } catch (e: Exception) {
                    System.err.println("stand-in server: ${request.method} $host$path failed: $e")
                    MockResponse().setResponseCode(500)
                }
            }
        }
        return MockResponse().setResponseCode(404)
    }
}
