/*
 * Tests ShopInfoPresenter by calling its process methods on the presenter's initial state and
 * reading the returned pair: the new state, and an optional deferred action that the test runs
 * itself. Every collaborator is a dynamic proxy from recording(). Each proxy logs unhandled calls
 * into calls, echoes string resource ids back as text, and answers connectivity from online.
 * Flipping online between presenter calls therefore changes what the next call sees.
 */
package go.web

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/** Rules of the Go shop's info and FAQ page (job 35): contact links, phone and mail links, load errors and retry. */
class ShopInfoRulesTest {

    /**
     * Each unhandled proxy call is logged here as "name(args)". When a returned action is invoked,
     * its log entry is "run " plus that call.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read by every proxy's isConnected answer at call time, not captured when the proxy is built.
     */
    private var online = true

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            // getString returns its first argument as text, so a resource id comes back as its
            // decimal string; the asserts compare against "${R.string...}" for that reason.
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                "getString" -> "${a[0]}"
                "getTextById" -> "text"
                "isConnected" -> online
                else -> {
                    val call = "${m.name}(${a.joinToString()})"
                    calls += call
                    // A method declared to return Function0 gets a lambda that logs its own run
                    // when invoked. Any other unhandled method gets null.
                    if (m.returnType == Function0::class.java) ({ calls += "run $call" }) else null
                }
            }
        } as T

    /**
     * The proxies' interface types are inferred from the constructor's parameter types. Params
     * carries the start page that a successful retry loads.
     */
    private val presenter = ShopInfoPresenter(recording(), recording(), ShopInfoScreen.Params("https://shop.example/express/info/"), recording(), recording(), recording())
    private val initial = presenter.createInitialState()

    @Test
    fun `the contact page opens the support form, phone and mail links go to the system, other pages stay in the page`() {
        presenter.processPageStarted(initial, PageStarted("https://shop.example/profile/contact")).second!!()
        assertTrue(calls.toString(), calls.any { it.startsWith("run push(AuthorizedSendMessage") })
        assertEquals(ShopInfoScreen.SystemIntent.Phone("tel:88001234567"),
            presenter.processPageStarted(initial, PageStarted("tel:88001234567")).first.intent!!.getValue())
        assertEquals(ShopInfoScreen.SystemIntent.Email("mailto:go@shop.example"),
            presenter.processPageStarted(initial, PageStarted("mailto:go@shop.example")).first.intent!!.getValue())
        // A page that is neither the contact page nor a tel or mailto link returns the same state
        // and no action.
        assertEquals(initial to null, presenter.processPageStarted(initial, PageStarted("https://shop.example/express/questions/")))
    }

    @Test
    fun `a load error says whether the member is offline, and a retry reloads the start page only when online`() {
        // The error action returns the Error state; with isConnected true its text is the
        // unknown-error resource id.
        val unknown = presenter.processReceivedError(initial, ReceivedError(isConnected = true)).second!!() as Error
        assertEquals("${R.string.ui_error_mapper_unknown_error}", unknown.error)
        val offline = presenter.processReceivedError(initial, ReceivedError(isConnected = false)).second!!() as Error
        assertEquals("${R.string.no_internet_error}", offline.error)
        assertEquals("${R.string.ssl_error}", (presenter.processReceivedSslError(initial, ReceivedSslError).second!!() as Error).error)

        val failed = presenter.processError(initial, offline).first
        assertNull(failed.url)
        assertTrue(failed.isError)
        online = false
        // Offline, a retry returns the failed state unchanged.
        assertEquals(failed, presenter.processRetry(failed, Retry).first)
        online = true
        val retried = presenter.processRetry(failed, Retry).first
        // Online, a retry restores the start URL from Params and switches from error to loading.
        assertEquals("https://shop.example/express/info/", retried.url)
        assertTrue(retried.isLoading && !retried.isError)
    }
}
