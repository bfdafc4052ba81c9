/*
 * Runs a client whose only interceptor is RetryInterceptor(2, 1) against a local MockWebServer and
 * counts the requests that reach it. The server's request count keeps growing through a test, so
 * each assertion checks a running total. With two retries, a call that keeps failing costs three
 * requests, while a 4xx costs one. Responses are queued in the order the requests will take them.
 */
package ru.ralvodex.dallavik.data.network.interceptors

import java.net.SocketTimeoutException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Rule of the wallet client's retries (RetryInterceptor): server errors are tried again a set number of times, client errors are not. */
class RetryInterceptorTest {

    private val server = MockWebServer().apply { start() }
    // Straight to this test's server, past the proxy that other tests in the run may have set.
    private val client = OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).addInterceptor(RetryInterceptor(2, 1)).build()
    private fun call() = client.newCall(Request.Builder().url(server.url("/v2/wallet")).build()).execute()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `a 5xx is retried until it succeeds or the retries run out, a 4xx fails at once`() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("ok"))
        assertEquals("ok", call().body!!.string())
        assertEquals(2, server.requestCount)

        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertThrows(SocketTimeoutException::class.java) { call() }
        // The first call's 2 requests plus 3 here: the first try and both retries, each a 500,
        // before the call throws.
        assertEquals(5, server.requestCount)

        server.enqueue(MockResponse().setBody("ok"))
        call()
        server.enqueue(MockResponse().setResponseCode(404))
        assertThrows(SocketTimeoutException::class.java) { call() }
        // The successful call brings the total to 6, and the 404 adds only 1 more because a 4xx is
        // not tried again.
        assertEquals(7, server.requestCount)
    }

    @Test
    fun `a request after one that ran out of retries is retried again`() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertThrows(SocketTimeoutException::class.java) { call() }
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("ok"))
        assertEquals("ok", call().body!!.string())
        // The exhausted call makes 3 requests and the next call makes 2, so the retries start anew
        // for each call.
        assertEquals(5, server.requestCount)
    }
}
