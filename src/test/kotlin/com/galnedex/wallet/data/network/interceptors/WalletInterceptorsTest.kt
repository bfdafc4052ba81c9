/*
 * Runs each wallet interceptor in a real OkHttp client against a MockWebServer, one interceptor
 * per client, with queued replies standing in for the backend. Session and repository state live
 * in the Robolectric application's shared preferences. ErrorInterceptor is built with a callback
 * that collects reported errors and a zero retry interval, and server.requestCount shows how many
 * attempts were made. The key tests plug a proxy NetworkService into UpdateServerKeyInterceptor,
 * then check that HeaderInterceptor names the stored key.
 */
package com.galnedex.wallet.data.network.interceptors

import android.content.Context
import com.galnedex.wallet.data.manager.session.SessionManagerImpl
import com.galnedex.wallet.data.repository.WalletRepositoryImpl
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.data.network.NetworkService
import com.galnedex.wallet.data.network.dto.ServerPublicKeyResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy as JavaProxy
import java.net.Proxy
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ErrorMessage

/** The wallet SDK's interceptors: its session cookie, its error replies and their retry, the device flag. */
@RunWith(RobolectricTestRunner::class)
class WalletInterceptorsTest {

    /**
     * One server per test instance, started at construction and shut down after each test; replies
     * are served in the order they were queued.
     */
    private val server = MockWebServer().apply { start() }
    private val gson = Gson()
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("wallet-test", Context.MODE_PRIVATE)

    @After
    fun stop() = server.shutdown()

    /**
     * Each call builds a fresh client with no proxy and only the given interceptor, and requests
     * /api/user.
     */
    private fun call(interceptor: Interceptor) = OkHttpClient.Builder().proxy(Proxy.NO_PROXY).addInterceptor(interceptor).build()
        .newCall(Request.Builder().url(server.url("/api/user")).build()).execute()

    /**
     * Queues one reply; the default body "{}" carries neither an error nor data.
     */
    private fun reply(code: Int, body: String = "{}") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `the session_id cookie of a reply becomes the wallet's session, other cookies leave it as it was`() {
        val sessions = SessionManagerImpl(preferences, gson)
        // The cookie value "abc" is followed by attributes, and only the part before ";" may
        // become the session.
        server.enqueue(MockResponse().setHeader("Set-Cookie", "session_id=abc; Path=/"))
        call(SessionInterceptor(sessions))
        assertEquals("abc", sessions.sessionId)
        assertTrue(sessions.hasSession)

        // A reply that sets only some other cookie must neither clear nor overwrite the stored
        // session.
        server.enqueue(MockResponse().setHeader("Set-Cookie", "theme=dark; Path=/"))
        call(SessionInterceptor(sessions))
        assertEquals("abc", sessions.sessionId)

        // Dropping the session removes it rather than keeping a blank one.
        sessions.sessionId = " "
        assertNull(sessions.sessionId)
    }

    @Test
    fun `a session_id cookie whose value ends in base64 padding is kept whole`() {
        val sessions = SessionManagerImpl(preferences, gson)
        // The value itself contains "=" characters, so the session must be the whole text after
        // the first "=", not cut at a later one.
        server.enqueue(MockResponse().setHeader("Set-Cookie", "session_id=c2Vzc2lvbg==; Path=/"))
        call(SessionInterceptor(sessions))
        assertEquals("c2Vzc2lvbg==", sessions.sessionId)
    }

    @Test
    fun `a request that used up its retries is reported once and leaves the next request its own retries`() {
        val seen = mutableListOf<Throwable>()
        // numberRetries = 1 means one try plus one retry, so the first call consumes both queued
        // 500s.
        val errors = ErrorInterceptor(gson, { seen += it }, numberRetries = 1, intervalMills = 0)
        repeat(2) { reply(500, """{"error":{"code":"Down","user_message":"Try later"}}""") }
        try {
            call(errors)
            fail("a 500 after the retries must fail")
        } catch (e: ErrorMessage.Server.InternalServerError) {
        }
        // Two 500s were received, but the callback got only one error.
        assertEquals(1, seen.size)

        // The second call gets the 503 and then the 200 on its retry; its success shows the first
        // call's retries did not carry over, and 2 + 2 requests make 4.
        reply(503)
        reply(200, """{"data":{}}""")
        assertEquals(200, call(errors).code)
        assertEquals(4, server.requestCount)
    }

    @Test
    fun `server errors are tried again up to the limit, then the last reply's error is raised, and a success starts the count anew`() {
        val seen = mutableListOf<Throwable>()
        val errors = ErrorInterceptor(gson, { seen += it }, numberRetries = 2, intervalMills = 0)
        // Three 500s cover the first try plus two retries.
        repeat(3) { reply(500, """{"error":{"code":"Down","user_message":"Try later"}}""") }
        try {
            call(errors)
            fail("a 500 after the retries must fail")
        } catch (e: ErrorMessage.Server.InternalServerError) {
            // The raised error carries the user_message from the reply's error block.
            assertEquals("Try later", e.message)
        }
        assertEquals(3, server.requestCount)
        // Whatever reached the callback must all be InternalServerError.
        assertTrue(seen.isNotEmpty() && seen.all { it is ErrorMessage.Server.InternalServerError })

        // The count went on past the limit; a success resets it, so the next failure is retried again.
        reply(200)
        reply(503)
        reply(200, """{"data":{}}""")
        assertEquals(200, call(errors).code)
        assertEquals(200, call(errors).code)
        // 3 requests from the failed call, 1 for the plain 200 and 2 for the 503 with its retried
        // 200 make 6.
        assertEquals(6, server.requestCount)
    }

    @Test
    fun `client error replies become the wallet's own errors by status and code`() {
        // With no retries, each error reply is mapped on the first attempt, one queued reply per
        // raised call.
        val errors = ErrorInterceptor(gson, { }, numberRetries = 0, intervalMills = 0)
        // Queues one error reply with the given status and code and returns what the call throws;
        // a call that succeeds throws AssertionError, which is not an ErrorMessage, so the test
        // fails.
        fun raised(code: Int, errorCode: String, data: String = "null"): ErrorMessage {
            reply(code, """{"error":{"code":"$errorCode","user_message":"m"},"data":$data}""")
            return try {
                call(errors); throw AssertionError("no error for $code")
            } catch (e: ErrorMessage) { e }
        }
        // Status and code are read together: 403 with CriticalVersionForbidden means a deprecated
        // library, UserIsNotConfirmed means an unconfirmed user under 403 or 401, and 403 with
        // Forbidden means access denied.
        assertTrue(raised(403, "CriticalVersionForbidden") is ErrorMessage.Server.LibraryVersionDeprecated)
        assertTrue(raised(403, "UserIsNotConfirmed") is ErrorMessage.Client.NotConfirmed)
        assertTrue(raised(401, "UserIsNotConfirmed") is ErrorMessage.Client.NotConfirmed)
        assertTrue(raised(403, "Forbidden") is ErrorMessage.Client.AccessDenied)
        assertTrue(raised(401, "NoSession") is ErrorMessage.Client.NotAuthorized)
        assertTrue(raised(404, "NoUser") is ErrorMessage.Client.NoAccount)
        assertTrue(raised(400, "Bad") is ErrorMessage.Client.Other)
        // A 422 reply's data object is parsed into the error, so request_id 5 comes back as
        // data.requestId.
        val form = raised(422, "Invalid", """{"request_id":5,"status":"invalid","version":2}""")
        assertEquals(5, (form as ErrorMessage.Client.NotValidFormData).data.requestId)
    }

    @Test
    fun `a lost connection is reported as no internet and an unreadable error reply as a bad server reply`() {
        val errors = ErrorInterceptor(gson, { }, numberRetries = 0, intervalMills = 0)
        // DISCONNECT_AT_START closes the connection before any reply, so there is an I/O failure
        // instead of a status code.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        try {
            call(errors); fail("no reply")
        } catch (e: ErrorMessage.NoInternetException) {
        }
        // An HTML body cannot be read as a wallet error, so this 502 surfaces as
        // BadServerResponse.
        reply(502, "<html>Bad gateway</html>")
        try {
            call(errors); fail("unreadable reply")
        } catch (e: ErrorMessage.Server.BadServerResponse) {
        }
    }

    @Test
    fun `the device update flag follows the reply's header and stays when the header is missing`() {
        val repository = WalletRepositoryImpl(preferences, gson, Config(1, "1.0", "android", null, 0, 0))
        val devices = UpdateUserDeviceInterceptor(repository)
        server.enqueue(MockResponse().setHeader("X-FCM-Token-Need-Update", "true"))
        call(devices)
        assertEquals(true, repository.needUpdateUserDevice.value)

        // A reply without the header leaves the flag at true rather than resetting it.
        server.enqueue(MockResponse())
        call(devices)
        assertEquals(true, repository.needUpdateUserDevice.value)

        server.enqueue(MockResponse().setHeader("X-FCM-Token-Need-Update", "false"))
        call(devices)
        assertEquals(false, repository.needUpdateUserDevice.value)
    }

    @Test
    fun `a reply asking for a new server key has it fetched with the session and stored with its id, which later requests name`() {
        val repository = WalletRepositoryImpl(preferences, gson, Config(1, "1.0", "android", null, 0, 0)).apply { userId = 55 }
        val sessions = SessionManagerImpl(preferences, gson).apply { sessionId = "abc" }
        val asked = mutableListOf<String>()
        val keys = UpdateServerKeyInterceptor(repository, sessions)
        keys.networkService = JavaProxy.newProxyInstance(NetworkService::class.java.classLoader, arrayOf(NetworkService::class.java)) { _, m, args ->
            asked += "${m.name}(${args[0]}, ${args[1]})"
            ServerPublicKeyResponse(ServerPublicKeyResponse.PublicKeyBlock(4, "-----BEGIN RSA PUBLIC KEY-----\nMIIB\n-----END RSA PUBLIC KEY-----"))
        } as NetworkService

        // The "false" header must not start a fetch, while the capitalised "True" must, as the
        // single recorded call below shows.
        server.enqueue(MockResponse().setHeader("Need-Update-Server-key", "false"))
        call(keys)
        server.enqueue(MockResponse().setHeader("Need-Update-Server-key", "True"))
        call(keys)
        // The key may be stored after the call has returned, so the test polls up to 100 times at
        // 20 ms, about two seconds, for the key id.
        repeat(100) { if (repository.serverPublicKeyId == null) Thread.sleep(20) }

        // The proxy records the method with its first two arguments: the session "abc" and the
        // user id 55.
        assertEquals(listOf("getServerPublicKey(abc, 55)"), asked)
        // The stored raw string is the text between the BEGIN and END lines, without those lines.
        assertEquals("MIIB", repository.serverPublicKeyRawString)
        assertEquals(4, repository.serverPublicKeyId)

        server.enqueue(MockResponse())
        call(HeaderInterceptor(mapOf("X-Platform" to "android"), repository))
        // The first two recorded requests came from the key-flag calls; the third is the one
        // HeaderInterceptor sent.
        server.takeRequest(); server.takeRequest()
        val named = server.takeRequest()
        // Key id 4 goes out as header text alongside the fixed headers passed in.
        assertEquals("4", named.getHeader("X-Server-Key-Id"))
        assertEquals("android", named.getHeader("X-Platform"))
    }

    @Test
    fun `a new server key stored after the old one was read is the key used from then on`() {
        val repository = WalletRepositoryImpl(preferences, gson, Config(1, "1.0", "android", null, 0, 0))
        // Two fresh 1024-bit RSA public keys; each is stored as Base64 of the bare PKCS#1 key
        // taken out of its X.509 SubjectPublicKeyInfo.
        val (old, new) = List(2) { KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().public as RSAPublicKey }
        repository.serverPublicKeyRawString = Base64.getEncoder().encodeToString(SubjectPublicKeyInfo.getInstance(old.encoded).parsePublicKey().encoded)
        assertEquals(old.modulus, (repository.serverPublicKey as RSAPublicKey).modulus)

        // Writing a new raw string must replace the key already read; the changed modulus shows
        // serverPublicKey is rebuilt rather than kept from the first read.
        repository.serverPublicKeyRawString = Base64.getEncoder().encodeToString(SubjectPublicKeyInfo.getInstance(new.encoded).parsePublicKey().encoded)
        assertEquals(new.modulus, (repository.serverPublicKey as RSAPublicKey).modulus)
    }
}
