package ru.ralvodex.dallavik.testing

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

/**
 * The app's servers, on this machine. The app keeps its base URLs; the JVM's proxy settings
 * (http.proxyHost, https.proxyHost) send every request to this server, which tunnels https with a
 * certificate for the app's hosts that the JVM's trust store (javax.net.ssl.trustStore) accepts.
 * A test says what each path answers with [answer]; a path that nobody answers gets 404.
 */
object LocalServer {

    private val hosts = listOf(
        "account.example", "account.loyalty.example", "api.loyalty.example", "api.staging.loyalty.example",
        "api.store.example", "api.vendor-one.example", "checkout.example", "dev.store.example",
        "kit-api.test.vendor-one.example", "kit-api.vendor-one.example", "scan.loyalty.example",
        "shop-dev.example", "shop.example", "smart-api.r-proc.net", "staging-one.example",
        "test.scan.example", "toolbox-test.example", "toolbox.example", "wallet.example", "localhost"
    )

    private val answers = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()

    /** Every request that reached the server, oldest first. */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    private val server: MockWebServer by lazy {
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("local test CA").build()
        val leaf = HeldCertificate.Builder().signedBy(root).commonName("local server")
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()

        val trustStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("local-test-ca", root.certificate)
        }
        val file = File.createTempFile("local-server", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trustStore.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        MockWebServer().apply {
            useHttps(serverCertificates.sslSocketFactory(), true)
            dispatcher = object : Dispatcher() {
                // MockWebServer reads the tunnel's policy here: upgrade to TLS after each CONNECT.
                override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

                override fun dispatch(request: RecordedRequest): MockResponse {
                    if (request.method == "CONNECT") {
                        return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                    }
                    requests += request
                    val path = request.requestUrl?.encodedPath ?: request.path.orEmpty()
                    val answer = answers.entries.filter { path.endsWith(it.key) }.maxByOrNull { it.key.length }
                    return answer?.value?.invoke(request) ?: MockResponse().setResponseCode(404)
                }
            }
            start(InetAddress.getByName("localhost"), 0)
            listOf("http", "https").forEach {
                System.setProperty("$it.proxyHost", hostName)
                System.setProperty("$it.proxyPort", port.toString())
            }
            System.setProperty("http.nonProxyHosts", "")
        }
    }

    /** Starts the server (once per JVM) and forgets the answers and requests of earlier tests. */
    fun start() {
        server
        answers.clear()
        requests.clear()
    }

    /** Requests whose path ends with [path] get [body] as JSON with [code]. */
    fun answer(path: String, body: String, code: Int = 200) = answer(path) {
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
    }

    fun answer(path: String, respond: (RecordedRequest) -> MockResponse) {
        answers[path] = respond
    }

    /** The requests whose path ends with [path]. */
    fun requestsTo(path: String) = requests.filter { (it.requestUrl?.encodedPath ?: it.path.orEmpty()).endsWith(path) }
}
