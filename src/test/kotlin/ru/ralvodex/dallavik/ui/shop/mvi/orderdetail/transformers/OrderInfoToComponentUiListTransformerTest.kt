/*
 * Builds the order summary's component list from an OrderInfo using real transformers: money,
 * payment method, shipping info with address, and product quantity. All of them share one
 * ResourceReader fake. Expected amounts come from the same money formatter, so the tests check
 * which amount lands in which field, not how it is formatted. order() fixes a subtotal of 150, a
 * total of 500 and a discount of 20. It varies the status code, the shipping and assembly prices,
 * the estimation type and the shipping type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Location
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl

/** The order summary's blocks (jobs 31, 33): the price breakdown, and which orders can be rated or repeated. (Status colours: Robolectric.) */
@RunWith(RobolectricTestRunner::class)
class OrderInfoToComponentUiListTransformerTest {

    /**
     * Answers every method with the first argument followed by the bracketed list of format
     * arguments. For example, it returns "42[]" with none and "42[a, b]" with two. No method name
     * is checked.
     */
    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, _, a ->
        "${a[0]}${(a.getOrNull(1) as Array<*>?).orEmpty().toList()}"
    } as ResourceReader
    private val money = MoneyToTextTransformerImpl(resources)
    /**
     * The real transformer chain is wired here. AddressToStringTransformerImpl sits inside the
     * shipping-info transformer, so the delivery line below goes through the same address joining
     * tested elsewhere.
     */
    private val toComponents = OrderInfoToComponentUiListTransformerImpl(
        resources, PaymentMethodToUiTransformerImpl(resources), money,
        OrderInfoToShippingInfoTransformerImpl(resources, AddressToStringTransformerImpl(resources)), ProductQuantityToStringTransformerImpl()
    )

    /**
     * OrderInfo is built positionally. The tests read 150 as the subtotal, 500 as the total and 20
     * as the discount. "Courier" is the shipping method's name, which opens the delivery line. The
     * status code and estimation type come last.
     */
    private fun order(statusCode: Int, shipping: String, assembly: String, estimation: OrderEstimationType = OrderEstimationType.NONE, type: ShippingMethodType = ShippingMethodType.COURIER) = OrderInfo(
        12, BigDecimal("150"), BigDecimal("500"), BigDecimal("20"), null, null, 2, null,
        ShippingMethod(type, "Courier", BigDecimal(shipping), true, BigDecimal(assembly), null),
        null, Currency.RUB, null, Customer("Ann", "+7", "a@b.c"), null, emptyList(), "Picking", "A-12", null, OrderStatus.NONE,
        "#00FF00", statusCode, null, estimation
    )

    /**
     * Formats through the same transformer the presenter uses, so the expected and actual strings
     * match by construction.
     */
    private fun rub(amount: String) = money.format(BigDecimal(amount), Currency.RUB)

    @Test
    fun `the price block splits the shipping price into assembly and delivery and calls no assembly price free`() {
        // The shipping price of 350 includes assembly. The block shows assembly as 50 and delivery
        // as 350 − 50 = 300, while the discount of 20 is shown negated as −20.
        val price = toComponents(order(250, "350", "50")).filterIsInstance<OrderComponentUi.Price>().single()
        assertEquals(rub("50"), price.assemblyPrice)
        assertEquals(rub("300"), price.shippingPrice)
        assertEquals(rub("-20"), price.discount)
        assertEquals(rub("500"), price.total)
        assertEquals(rub("150"), price.subTotal)

        // An assembly price of zero becomes the free string, and delivery keeps the whole 200,
        // since 200 − 0 = 200.
        val free = toComponents(order(250, "200", "0")).filterIsInstance<OrderComponentUi.Price>().single()
        assertEquals("${R.string.free}[]", free.assemblyPrice)
        assertEquals(rub("200"), free.shippingPrice)
        // "0.00" must also read as free. BigDecimal("0.00") is not equals to BigDecimal("0")
        // because their scales differ, so the zero check has to compare by value.
        assertEquals("${R.string.free}[]", toComponents(order(250, "200", "0.00")).filterIsInstance<OrderComponentUi.Price>().single().assemblyPrice)
    }

    @Test
    fun `a placed order has its status first and a repeat button last, a cart being checked out has neither`() {
        // For a placed order, the status block must come first and a RepeatOrder with these exact
        // flags must come last.
        val placed = toComponents(order(250, "0", "0"))
        assertTrue(placed.first() is OrderComponentUi.Status)
        assertEquals(OrderComponentUi.RepeatOrder(false, true), placed.last())

        // For a cart still being checked out, neither the status block nor the repeat block
        // appears anywhere in the list.
        val cart = toComponents(order(1001, "0", "0"))
        assertTrue(cart.none { it is OrderComponentUi.Status || it is OrderComponentUi.RepeatOrder })
    }

    @Test
    fun `only an order open for rating gets the rating block, telling courier and express orders apart`() {
        // With the same status but an estimation type of NONE, there is no rating block at all.
        assertTrue(toComponents(order(400, "0", "0")).none { it is OrderComponentUi.Evaluation })
        // Both courier and express orders with BUILD estimation report orderIsDelivered as true.
        // The SELF order with DELIVERED estimation below reports false.
        assertEquals(true, toComponents(order(400, "0", "0", OrderEstimationType.BUILD))
            .filterIsInstance<OrderComponentUi.Evaluation>().single().orderIsDelivered)
        assertEquals(true, toComponents(order(400, "0", "0", OrderEstimationType.BUILD, ShippingMethodType.EXPRESS))
            .filterIsInstance<OrderComponentUi.Evaluation>().single().orderIsDelivered)
        assertEquals(false, toComponents(order(400, "0", "0", OrderEstimationType.DELIVERED, ShippingMethodType.SELF))
            .filterIsInstance<OrderComponentUi.Evaluation>().single().orderIsDelivered)
    }

    @Test
    fun `a pickup order's delivery line names the shop and its address, a courier order the member's address`() {
        // Builds an address that has only its full text set, so no flat, entrance or floor is
        // appended to it.
        fun address(full: String) = ShippingAddress(null, null, null, null, null, null, full, null)
        val shop = DeliveryShop("s1", "Store One", address("Town, Shop st 2"), null, Location(55.0, 37.0), null, null, null)
        // Gives the order both a shop and a home address, then reads the second row of the
        // shipping block. The shipping type alone must therefore decide which place is shown.
        fun delivery(type: ShippingMethodType) = toComponents(order(250, "0", "0", type = type).copy(deliveryShop = shop, shippingAddress = address("Town, Main st 1")))
            .filterIsInstance<OrderComponentUi.ShippingInfo>().single().items[1].value
        // The actual value doubles as the assertion message, so a failure prints the whole
        // delivery line.
        assertTrue(delivery(ShippingMethodType.SELF), delivery(ShippingMethodType.SELF).endsWith(", Store One, Town, Shop st 2"))
        assertTrue(delivery(ShippingMethodType.COURIER), delivery(ShippingMethodType.COURIER).endsWith(", Town, Main st 1"))
        // an order without a delivery date and time leaves their slots empty
        assertTrue(delivery(ShippingMethodType.COURIER), delivery(ShippingMethodType.COURIER).startsWith("Courier, , , "))
    }
}
