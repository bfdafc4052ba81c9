/*
 * Checks three WebPayPresenter reducers. processCheckResultUrl compares each URL the page loads
 * against the return and fail URLs in WebPayData; on a match it yields an action that pushes the
 * payment status route. processReceivedError and processRetry move the ViewState between an error
 * and reloading the bank form. Every router method shares one handler, so the route passed first
 * is recorded when the returned lambda runs.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen.ViewState

/** Paying on the bank's web page (job 32): the bank's return and fail pages lead to the order's payment status; errors reload the form. */
class WebPayRulesTest {

    private val opened = mutableListOf<SparRoute>()
    private val router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, a ->
        { opened.add(a[0] as SparRoute); Unit }
    } as Router<SparRoute, RouteContext>
    /**
     * Any call on the schedulers fails the test, so these reducers must not touch scheduling.
     */
    private val schedulers = Proxy.newProxyInstance(AppSchedulers::class.java.classLoader, arrayOf(AppSchedulers::class.java)) { _, m, _ ->
        error("not expected: ${m.name}")
    } as AppSchedulers

    private val data = WebPayData("https://bank.example/form?id=1", 44, "https://shop.example/pay/ok", "https://shop.example/pay/fail")
    /**
     * The 44 in data and the flag true reappear in the expected PaymentStatus(44, true).
     */
    private val presenter = WebPayPresenter(schedulers, router, data, true)

    private fun check(url: String) = presenter.processCheckResultUrl(presenter.createInitialState(), CheckResultUrl(url)).second?.invoke()

    @Test
    fun `the bank's return or fail page opens the order's payment status and other pages do nothing`() {
        // A query string after the return or fail URL still counts as a match.
        check("https://shop.example/pay/ok?orderId=abc")
        check("https://shop.example/pay/fail?orderId=abc")
        assertEquals(listOf(SparRoute.PaymentStatus(44, true), SparRoute.PaymentStatus(44, true)), opened)

        opened.clear()
        assertNull(check("https://bank.example/form/step2"))
        assertEquals(emptyList<SparRoute>(), opened)
        // without a fail page only the return page counts
        val noFail = WebPayPresenter(schedulers, router, data.copy(failUrl = null), true)
        noFail.processCheckResultUrl(noFail.createInitialState(), CheckResultUrl("https://shop.example/pay/fail"))
        assertEquals(emptyList<SparRoute>(), opened)
    }

    @Test
    fun `a page error shows the error and retry loads the bank's form again`() {
        // An error on a loading page clears startUrl and stops loading. Retry then restores
        // startUrl to data.formUrl with no error and leaves isLoading false.
        val failed = presenter.processReceivedError(presenter.createInitialState().copy(startUrl = data.formUrl, isLoading = true), ReceivedError).first
        assertEquals(ViewState(startUrl = null, isError = true, isLoading = false), failed)
        assertEquals(ViewState(startUrl = data.formUrl, isError = false, isLoading = false), presenter.processRetry(failed, Retry).first)
    }
}
