/*
 * Checks the coupon details presenter's button reducer as a three-step flow, and how a failed
 * coupon answer is shown. Each press goes through next, which keeps only the calls made by the
 * returned command, so each step is known by the one request it fires. The states between steps
 * come from copying and from processUpdateCoupon, in the order: no description, description
 * present, coupon received. The connection is read from connected when the answer is reduced.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of a coupon's details (job 11): the button loads the info, then gets the coupon, then closes; errors by connection. */
class CouponDetailsRulesTest {

    private val calls = mutableListOf<String>()
    private var connected = true

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            when {
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                // Router commands log with a "run " prefix only when invoked.
                m.returnType == Function0::class.java -> { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
                m.name == "isConnected" -> connected
                // Every string lookup answers "text", so no assertion depends on resource texts.
                m.name == "getString" -> "text"
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    /**
     * The coupon id e42 from Params is what the get request must carry.
     */
    private val presenter = CouponPresenter(CouponScreen.Params("e42"), fake<ModelTickets>(), fake<ConnectivityService>(),
        fake<Router<*, *>>() as Router<SparRoute, RouteContext>, fake<AppSchedulers>(), fake<ResourceReader>())

    private fun next(state: CouponScreen.ViewState): Pair<CouponScreen.ViewState, List<String>> {
        val (after, command) = presenter.processNextButtonClicked(state, NextButtonClicked)
        // Cleared after the reducer and before the command, so calls made while reducing are
        // dropped.
        calls.clear()
        // Every press in these tests must yield a command; a null fails here.
        command!!()
        return after to calls.toList()
    }

    @Test
    fun `the button loads the info first, then gets the requested coupon, then closes`() {
        val start = presenter.createInitialState()
        // Without a description, the first press loads the info.
        assertEquals(listOf("fetchCouponInfo()"), next(start).second)
        val informed = start.copy(couponDescription = "Get 10% off")
        val (loading, getting) = next(informed)
        // The get request turns on the button's loader before any answer comes.
        assertEquals(true, loading.buttonLoader)
        assertEquals(listOf("fetchCoupon(e42)"), getting)
        // The answer is reduced from the described state, so only the received coupon sets this
        // press apart from the previous one.
        val got = presenter.processUpdateCoupon(informed, UpdateCoupon(LceStateGeneric.Content(CouponModel("issued")))).first
        assertEquals(listOf("run pop()"), next(got).second)
    }

    @Test
    fun `a failure is a message online and the network error view offline`() {
        // Starts with the loader on, to show that a failure turns it off.
        val start = presenter.createInitialState().copy(buttonLoader = true)
        val online = presenter.processUpdateCoupon(start, UpdateCoupon(LceStateGeneric.Error<CouponModel, String>("Sold out"))).first
        assertEquals("Sold out", online.error)
        assertNull(online.networkError)
        assertEquals(false, online.buttonLoader)
        // The same kind of error is routed by the live connection flag, not by its message.
        connected = false
        val offline = presenter.processUpdateCoupon(start, UpdateCoupon(LceStateGeneric.Error<CouponModel, String>("No network"))).first
        assertNull(offline.error)
        assertEquals("No network", offline.networkError)
    }
}
