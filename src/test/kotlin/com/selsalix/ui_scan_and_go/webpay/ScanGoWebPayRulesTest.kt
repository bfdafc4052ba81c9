/*
 * Tests the reducer methods of ScanGoWebPayPresenter for the bank page. Each call returns the new
 * ViewState and an optional effect. The test runs the effect and reads what the proxied router and
 * model logged in calls. SUCCESS, ERROR and a failed status fetch each lead to pushAndRemoveUntil
 * with a result route. WAIT gives a deferred re-check. Loading and NEW give no effect. The last
 * test checks how SecondStepProductBucketPresenter reacts to the order status once the member is
 * back on the basket's second step.
 */
package com.selsalix.ui_scan_and_go.webpay

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketKey
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketPresenter
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Scan & Go payment (job 41): what the bank page's order status does to the member's way on. */
class ScanGoWebPayRulesTest {

    /**
     * One log is shared by every proxy in the test class, so a test clears it before the part it
     * checks.
     */
    private val calls = mutableListOf<String>()

    /**
     * Logs only the first argument, turned into text, so a route shows up by its toString. That is
     * why the expected entries interpolate SparRoute values. A Function0 result logs "name-run"
     * when invoked, so "pushAndRemoveUntil-run" proves the presenter ran the navigation it got
     * back.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.firstOrNull() ?: ""})"
        when (m.returnType) {
            Observable::class.java -> Observable.never<Any>()
            Function0::class.java -> { -> calls += "${m.name}-run" }
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

    /**
     * All three schedulers are trampoline, so effects and any scheduled work run at once on the
     * test thread.
     */
    private val schedulers = object : AppSchedulers {
        override val io: Scheduler = Schedulers.trampoline()
        override val computation: Scheduler = Schedulers.trampoline()
        override val ui: Scheduler = Schedulers.trampoline()
    }

    /**
     * The key carries a form URL, the payment type (POS by default) and basket 77, which is the
     * same id as the page state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun presenter(paymentType: PaymentType = PaymentType.POS) = ScanGoWebPayPresenter(
        schedulers, recorder<Router<*, *>>() as Router<SparRoute, RouteContext>,
        ScanGoWebPayKey(ScanGoWebPayData("https://pay.example/form", paymentType), 77L), recorder<ProductBucketScreenModel>()
    )

    /**
     * The page state holds basket 77 with its waiting timer running. The status tests start from
     * it or from a copy of it.
     */
    private val page = ScanGoWebPayScreen.ViewState(bucketId = 77L, timerStart = true)

    /**
     * Wraps a content load of an order status for order 77 with amount 12.5. Only the last field,
     * the status string, changes between cases.
     */
    private fun status(value: String) = FetchOrderStatus(LceStateGeneric.Content(OrderStatus(77, 12.5, "", emptyList(), value)))

    @Test
    fun `a paid order opens the success screen, a failed one the error screen of its basket, both clearing the stack`() {
        val web = presenter()
        // A paid order stops the timer in the new state. Its effect clears the stack down to the
        // success route and runs that navigation.
        val (paid, toSuccess) = web.processFetchOrderStatus(page, status("SUCCESS"))
        toSuccess!!.invoke()
        assertEquals(false, paid.timerStart)
        assertEquals(listOf("pushAndRemoveUntil(${SparRoute.SuccessPay})", "pushAndRemoveUntil-run"), calls)

        calls.clear()
        // The error route carries basket 77, the id that both the page and the key hold.
        web.processFetchOrderStatus(page, status("ERROR")).second!!.invoke()
        assertEquals(listOf("pushAndRemoveUntil(${SparRoute.ErrorPay(77L)})", "pushAndRemoveUntil-run"), calls)

        // A status that cannot be read counts as a failed payment.
        calls.clear()
        web.processFetchOrderStatus(page, FetchOrderStatus(LceStateGeneric.Error(RuntimeException()))).second!!.invoke()
        assertEquals(listOf("pushAndRemoveUntil(${SparRoute.ErrorPay(77L)})", "pushAndRemoveUntil-run"), calls)
    }

    @Test
    fun `a waiting order asks again later, a loading or unknown status leaves the page as it is`() {
        val web = presenter()
        // Starts with the timer stopped. For WAIT the effect does not navigate but returns
        // CheckOrderStatusDeferred as the next action.
        val (waiting, later) = web.processFetchOrderStatus(page.copy(timerStart = false), status("WAIT"))
        assertEquals(CheckOrderStatusDeferred, later!!.invoke())
        // Reducing that deferred action turns the timer on again, which closes the wait-and-ask
        // loop.
        assertEquals(true, web.processCheckOrderStatusDeferred(waiting, CheckOrderStatusDeferred).first.timerStart)

        // No effect is returned for a status still loading or for NEW.
        assertNull(web.processFetchOrderStatus(page, FetchOrderStatus(LceStateGeneric.Loading())).second)
        assertNull(web.processFetchOrderStatus(page, status("NEW")).second)
        // The log was never cleared in this test, so an empty log shows that nothing here,
        // construction included, touched the router or the model.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun `the status is asked for the page's basket only, and stops the waiting timer`() {
        val web = presenter()
        // Asking for the status stops the timer and asks the model for basket 77's order status.
        val (asking, ask) = web.processCheckOrderStatus(page, CheckOrderStatus)
        ask!!.invoke()
        assertEquals(false, asking.timerStart)
        assertEquals(listOf("requestOrderStatus(77)"), calls)

        // Without a basket id there is no effect, so nothing is requested.
        assertNull(web.processCheckOrderStatus(page.copy(bucketId = null), CheckOrderStatus).second)
    }

    @Test
    fun `leaving the bank page goes back to the basket's second step, marked paid for SBP and to be cloned otherwise`() {
        // SBP leads to the second step marked as paid, and POS to the clone route. Both carry
        // 180_000L and basket 77. Only the first log entry is checked, so the "-run" entry after
        // it is ignored.
        presenter(PaymentType.SBP).processGoBack(page, GoBack).second!!.invoke()
        assertEquals("pushAndRemoveUntil(${SparRoute.SecondStepProductBucketPaymentWas(180_000L, 77L, true)})", calls.first())

        calls.clear()
        presenter(PaymentType.POS).processGoBack(page, GoBack).second!!.invoke()
        assertEquals("pushAndRemoveUntil(${SparRoute.SecondStepProductBucketNeedClone(180_000L, 77L)})", calls.first())
    }

    @Test
    fun `back on the basket's second step after the bank page, a paid order leads to the card's success and a failed check to its error`() {
        // The second-step presenter is built from proxies as well. Its key says a payment attempt
        // was made for basket 77, the same as the state below.
        @Suppress("UNCHECKED_CAST")
        val step = SecondStepProductBucketPresenter(
            recorder<ProductBucketScreenModel>(), recorder<ProductScreenModel>(), recorder<ManzanaControllerModel>(),
            recorder<Router<*, *>>() as Router<SparRoute, RouteContext>, recorder<ResourceReader>(),
            SecondStepProductBucketKey(bucketId = 77L, isPaymentAttemptWas = true), recorder<DeeplinksModel>(), schedulers
        )
        // The state repeats the key's basket id and payment attempt flag.
        val asked = SecondStepProductBucketScreen.ViewState(bucketId = 77L, isPaymentAttemptWas = true)
        calls.clear()
        // The name is fully qualified because this package has its own FetchOrderStatus with the
        // same simple name.
        step.processFetchOrderStatus(asked, com.selsalix.ui_scan_and_go.step_two.FetchOrderStatus(
            LceStateGeneric.Content(OrderStatus(77, 12.5, "", emptyList(), "SUCCESS")))).second!!.invoke()
        // Only the last logged call is checked, so any earlier calls the effect makes do not
        // matter. It must start the pending card success route.
        assertEquals("startPending(card/success)", calls.last())

        calls.clear()
        step.processFetchOrderStatus(asked, com.selsalix.ui_scan_and_go.step_two.FetchOrderStatus(LceStateGeneric.Error(RuntimeException())))
            .second!!.invoke()
        // A failed status fetch leads instead to the pending card error route.
        assertEquals("startPending(card/error)", calls.last())
    }
}
