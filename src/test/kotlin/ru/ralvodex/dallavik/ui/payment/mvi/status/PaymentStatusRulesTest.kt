/*
 * Checks where PaymentStatusPresenter sends the user for each payment status answer. answer()
 * builds a fresh presenter and feeds one PaymentStatusResult into processPaymentStatusResult from
 * the initial state. It then runs the returned action, if there is one, and returns what the
 * router logged. The last constructor flag picks between two route families: true gives
 * ShopOrdersHistory, PaymentSuccess and PaymentError, and false gives the Go* routes.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatusType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** The payment's outcome (job 32): which screen each answer about the order's payment leads to. */
class PaymentStatusRulesTest {

    /**
     * Hands each call's method name and arguments to answer. By default any call fails the test.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    private val opened = mutableListOf<Any>()

    /**
     * For any call, the router returns a lambda that logs the method name and first argument when
     * it runs. The other three dependencies fail the test if they are called, so the tested path
     * may use only the router.
     */
    private fun presenter(online: Boolean) = PaymentStatusPresenter(
        fake<AppSchedulers>(),
        fake<Router<SparRoute, RouteContext>> { name, a -> { opened += name; opened += a[0]!! } },
        fake<ResourceReader>(), fake<PaymentStatusModel>(), 12, online
    )

    private fun answer(online: Boolean, state: LceStateGeneric<OrderPayStatus, String>): List<Any> {
        // opened is shared by all calls, so it is emptied before each answer.
        opened.clear()
        val p = presenter(online)
        // When an action is present, it must return null after running. A null action, as in the
        // loading case, skips invoke and logs nothing.
        assertNull(p.processPaymentStatusResult(p.createInitialState(), PaymentStatusResult(state)).second?.invoke())
        return opened.toList()
    }

    /**
     * The amount 150.505 has three decimals. The tests expect "150.50", so the third decimal is
     * dropped rather than rounded up to 150.51.
     */
    private fun status(type: OrderPayStatusType) = LceStateGeneric<OrderPayStatus, String>(false, OrderPayStatus(12, BigDecimal("150.505"), type), null)

    @Test
    fun `a paid or still processing payment shows success over the orders history, with the amount to two places`() {
        val success = listOf("pushListAndRemoveUntil", listOf(SparRoute.ShopOrdersHistory, SparRoute.PaymentSuccess("150.50", PaymentMethodType.CARD)))
        assertEquals(success, answer(true, status(OrderPayStatusType.PAID)))
        assertEquals(success, answer(true, status(OrderPayStatusType.IN_PROGRESS)))
        assertEquals(listOf("pushListAndRemoveUntil", listOf(SparRoute.GoShopOrdersHistory(),
            SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Success, "150.50", PaymentMethodType.CARD))),
            answer(false, status(OrderPayStatusType.PAID)))
    }

    @Test
    fun `a rejected or unknown payment and a failed status request show the payment error instead of the status screen`() {
        val error = listOf("pushReplacement", SparRoute.PaymentError(PaymentMethodType.CARD))
        assertEquals(error, answer(true, status(OrderPayStatusType.REJECTED)))
        assertEquals(error, answer(true, status(OrderPayStatusType.UNKNOWN)))
        // An answer with no content and an error message is handled the same way as a rejected
        // payment.
        assertEquals(error, answer(true, LceStateGeneric(false, null, "timeout")))
        assertEquals(listOf("pushReplacement", SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error, null, PaymentMethodType.CARD)),
            answer(false, status(OrderPayStatusType.REJECTED)))
        // while the status is still being asked, nothing happens
        assertEquals(emptyList<Any>(), answer(true, LceStateGeneric(true, null, null)))
    }
}
