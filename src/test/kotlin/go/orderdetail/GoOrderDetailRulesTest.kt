/*
 * Checks GoOrderDetailPresenter's reducers for the cancel dialog, the cancel and clone results and
 * the loaded order; each returns a new state and an optional step. Every collaborator is a proxy
 * that logs its calls as name(args) into one list. A method returning a no-argument function
 * instead yields a step that, when invoked, logs "run" followed by that call. A test invokes the
 * returned step and then searches the log, so building a navigation step and actually running it
 * can be told apart.
 */
package go.orderdetail

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.DateTimeShipping
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.Status
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of a Go order's detail (job 40): when paying and cancelling are offered, the total, cancelling and repeating. */
class GoOrderDetailRulesTest {

    private val calls = mutableListOf<String>()

    /** An interface stand-in that records its calls; a route call returns a step that records being run. */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            // Equality is identity against the argument, so each proxy equals only itself, and
            // these Object calls stay out of the log.
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a[0]
                else -> {
                    // String.valueOf renders a null argument as the text null instead of failing,
                    // so every call can be logged.
                    val call = "${m.name}(${a.joinToString { java.lang.String.valueOf(it) }})"
                    calls += call
                    // A fixed answer wins. Otherwise a Function0 return, such as pop(), gets a
                    // lambda whose running appends "run pop()", and anything else gets null.
                    answer(m.name) ?: if (m.returnType == Function0::class.java) ({ calls += "run $call" }) else null
                }
            }
        } as T

    /**
     * Order id 9 from Params is the id the cancel and clone calls are expected to carry. The
     * proxies given a fixed answer return text, Go or money for every call.
     */
    private val presenter = GoOrderDetailPresenter(
        GoOrderDetailScreen.Params(9, false, "scope"), recording(), recording(), recording(),
        recording { "text" }, recording { "text" }, recording { "Go" }, recording { "money" }, recording(), recording(),
        recording(), recording(), recording(), recording(), recording(), recording()
    )
    private val initial = presenter.createInitialState()

    @Test
    fun `cancelling asks first, cancels this order on yes and leaves the detail when it is done`() {
        val asking = presenter.processOrderCancel(initial, ScreenAction.OrderCancel).first
        assertTrue(asking.isCancelOrderDialogVisible)
        assertFalse(presenter.processCancelOrderDialogDismissed(asking, ScreenAction.CancelOrderDialogDismissed).first.isCancelOrderDialogVisible)

        // Running the yes button's step must issue the cancel for order 9 from Params.
        presenter.processCancelOrderDialogPositiveButton(asking, ScreenAction.CancelOrderDialogPositiveButton).second!!()
        assertTrue(calls.toString(), calls.contains("cancelOrder(9)"))

        // while cancelling nothing moves; a failure is told and the member stays
        assertNull(presenter.processCancelOrderState(initial, ScreenAction.CancelOrderState(LceStateGeneric.Loading())).second)
        val failed = presenter.processCancelOrderState(initial, ScreenAction.CancelOrderState(LceStateGeneric.Error("too late")))
        // An error's message becomes the snack bar text and no step is returned, so the screen
        // stays open.
        assertEquals("too late", failed.first.snackBarError!!.getValue())
        assertNull(failed.second)
        // Content yields a step, and the "run" entry proves the pop step was executed, not merely
        // built.
        presenter.processCancelOrderState(initial, ScreenAction.CancelOrderState(LceStateGeneric.Content(Unit))).second!!()
        assertTrue(calls.toString(), calls.contains("run pop()"))
    }

    @Test
    fun `repeating an order copies it into the cart and opens the cart above the tabs, or tells why not`() {
        presenter.processOrderRepeat(initial, ScreenAction.OrderRepeat).second!!()
        assertTrue(calls.toString(), calls.contains("cloneOrder(9)"))

        val failed = presenter.processCloneOrderState(initial, ScreenAction.CloneOrderState(LceStateGeneric.Error("sold out")))
        assertEquals("sold out", failed.first.snackBarError!!.getValue())
        assertNull(failed.second)
        presenter.processCloneOrderState(initial, ScreenAction.CloneOrderState(LceStateGeneric.Content(Unit))).second!!()
        // Only the prefix is matched because the remaining arguments are rendered by
        // String.valueOf, and a lambda's text is not stable.
        assertTrue(calls.toString(), calls.any { it.startsWith("run pushAndRemoveUntil(${SparRoute.GoShoppingCart()},") })
    }

    /**
     * Builds an order that differs only in its status code. Its id matches Params, and its prices
     * give a total and a discount that are distinct from each other.
     */
    private fun order(statusCode: Int) = GoOrder(
        id = 9, orderNumber = "G-100", dateTimeCreate = LocalDateTime.of(2024, 5, 1, 10, 0), totalPrice = 1000.0, shippingPrice = 150.0,
        assemblyPrice = 50.0, discountPrice = 100.0, currency = "RUB", itemsCount = 0, itemsWeight = 0.0, progress = null,
        status = Status(statusCode, "", "status"), dateTimeShipping = DateTimeShipping(LocalDateTime.of(2024, 5, 1, 12, 0), LocalDateTime.of(2024, 5, 1, 13, 0)),
        customer = Customer("Ann", "7", "a@b.c"), shippingAddress = ShippingAddress(null, null, null, null, null, null, "C, S 1", "S 1"),
        description = "", replacementOption = ReplacementOption("call", "Call me", false), paymentMethod = null, items = emptyList(),
        evaluation = null, estimationType = OrderEstimationType.NONE
    )

    @Test
    fun `only an order awaiting payment offers paying and cancelling, and its total adds delivery and assembly to the goods less the discount`() {
        val awaiting = presenter.processGetOrderState(initial, ScreenAction.GetOrderState(LceStateGeneric.Content(order(100)))).first
        assertTrue(awaiting.isButtonsVisible)
        // 1000 goods + 150 delivery + 50 assembly − 100 discount = 1100, formatted with the
        // order's currency. The discount itself is formatted as 100.
        assertTrue(calls.toString(), calls.contains("format(1100.0, RUB)"))
        assertTrue(calls.toString(), calls.contains("format(100.0, RUB)"))
        // With status code 300 instead of 100, the pay and cancel buttons are hidden.
        val delivered = presenter.processGetOrderState(initial, ScreenAction.GetOrderState(LceStateGeneric.Content(order(300)))).first
        assertFalse(delivered.isButtonsVisible)
    }
}
