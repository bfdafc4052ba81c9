/*
 * Turns an OrdersList into history rows through OrderToOrderUiTransformerImpl, with real money
 * formatting and an encoding ResourceReader fake. Robolectric supplies the Android colour parsing.
 * order() fixes a courier order with a 10:00–12:00 window, the store "Store One" and a home
 * address, and lets the tests vary the id, status code, shipping type and colour. rows() wraps the
 * orders into one page and passes an optional deleting state that names the order being cancelled.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.Order
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Location
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl

/** An order's row in the orders history (job 33): which actions its status allows and where it goes. (Android colours: Robolectric.) */
@RunWith(RobolectricTestRunner::class)
class OrderToOrderUiTransformerTest {

    /**
     * Answers any call with the first argument followed by the bracketed argument list, as in the
     * summary test.
     */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, _, a ->
        "${a[0]}${(a.getOrNull(1) as Array<*>?).orEmpty().toList()}"
    } as ResourceReader
    private val toUi = OrderToOrderUiTransformerImpl(resources, MoneyToTextTransformerImpl(resources))

    /**
     * The ids also go into the order number as "A-<id>". The colour defaults to a valid hex value
     * so that only the colour test has to break it.
     */
    private fun order(id: Int, statusCode: Int, type: ShippingMethodType = ShippingMethodType.COURIER, color: String = "#00FF00") = Order(
        id, "A-$id", ShippingDateTime(LocalDate.of(2024, 5, 1), ShippingTime(LocalTime.of(10, 0), LocalTime.of(12, 0))), null,
        BigDecimal("150"), 2, ShippingMethod(type, "m", BigDecimal.ZERO, true, BigDecimal.ZERO, null),
        DeliveryShop("s1", "Store One", ShippingAddress(null, null, null, null, null, null, "Shop st 2", null), null, Location(0.0, 0.0), null, null, null),
        ShippingAddress(null, null, null, null, null, null, "Town, Main st 1", null), "Picking", OrderStatus.NONE, null, color, statusCode,
        OrderEvaluation(null, null), OrderEstimationType.NONE
    )

    /**
     * deleting carries a loading flag and the id of the order being cancelled. Null means no
     * cancellation is in progress.
     */
    private fun rows(vararg orders: Order, deleting: LceStateGeneric<Int, Throwable>? = null) =
        toUi(OrdersList(orders.toList(), Pageable(1, 10, orders.size)), deleting).ordersListUi

    @Test
    fun `new orders can be paid and cancelled, orders being picked only cancelled, finished ones neither`() {
        // Destructuring relies on the rows keeping the input order. The four codes are the ones
        // the test names new, picking, done and awaiting pay.
        val (new, picking, done, awaitingPay) = rows(order(1, 150), order(2, 250), order(3, 400), order(4, 1001))
        assertTrue(new.cancelButtonVisible && new.isNotPaid)
        assertTrue(picking.cancelButtonVisible && !picking.isNotPaid)
        assertFalse(done.cancelButtonVisible || done.isNotPaid)
        // An order awaiting payment can be paid but not cancelled.
        assertTrue(awaitingPay.isNotPaid && !awaitingPay.cancelButtonVisible)
    }

    @Test
    fun `the status shows only with a readable colour, a name and a known code`() {
        // An unparseable colour hides the status, and so does code 1001, even with a valid colour
        // and name.
        val (shown, badColour, unknownCode) = rows(order(1, 250), order(2, 250, color = "green-ish"), order(3, 1001))
        assertTrue(shown.statusVisible)
        assertFalse(badColour.statusVisible)
        assertFalse(unknownCode.statusVisible)
    }

    @Test
    fun `a pickup order shows the store and a delivered one its address, and only the order being cancelled shows progress`() {
        // The deleting state is loading for id 2. Progress is matched by order id, so only the
        // pickup row, id 2, shows it.
        val (courier, pickup) = rows(order(1, 150), order(2, 150, ShippingMethodType.SELF), deleting = LceStateGeneric(true, 2, null))
        // A courier row shows its home address's full text.
        assertEquals("Town, Main st 1", courier.shippingAddress)
        // A pickup row shows the store's name, not the store's street.
        assertEquals("Store One", pickup.shippingAddress)
        assertFalse(courier.isLoading)
        assertTrue(pickup.isLoading)
        // Only the time-window suffix is asserted. The date before it is formatted by code not
        // checked here.
        assertTrue(courier.shippingDateTime, courier.shippingDateTime.endsWith(", 10:00 - 12:00"))
    }
}
