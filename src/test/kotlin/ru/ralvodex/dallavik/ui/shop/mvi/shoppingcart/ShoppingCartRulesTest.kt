/*
 * Checks ShoppingCartPresenter's checkout state and Checkout click, using real product and money
 * transformers over an encoding ResourceReader fake. The model, dynamic-link and schedulers fakes
 * throw if touched. Each test feeds a cart through processShoppingCartUpdated from a non-loading
 * initial state. It then reads checkoutState, or runs processCheckout and invokes the returned
 * navigation, which records routes into opened.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl
import utils.PriceCalculatorImpl

/** The cart screen's checkout rules (job 30): the minimum order sum, an empty cart, unavailable products. */
class ShoppingCartRulesTest {

    /**
     * Routes every interface call to answer with the method name and its non-null arguments. By
     * default any call throws.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Only getString is allowed. It returns "id" with no format arguments and "id(a,b)" with some.
     */
    private val resources = fake<ResourceReader> { name, a ->
        if (name != "getString") error(name)
        val args = (a.getOrNull(1) as Array<*>?).orEmpty()
        if (args.isEmpty()) "${a[0]}" else "${a[0]}(${args.joinToString(",")})"
    }
    private val money = MoneyToTextTransformerImpl(resources)
    private val quantity = ProductQuantityToStringTransformerImpl()

    /** Routes the presenter opened (when the returned navigation ran). */
    private val opened = mutableListOf<String>()
    /**
     * Any router method returns a lambda that logs "<method> <route path>" when invoked, so opened
     * fills only after navigation runs.
     */
    private val router = fake<Router<SparRoute, RouteContext>> { name, a -> { opened += "$name ${(a[0] as SparRoute).path}" } }

    /**
     * Product rows go through the real item, price and max-quantity transformers, so a cart update
     * exercises the full row building.
     */
    private val presenter = ShoppingCartPresenter(
        router, fake<ShoppingCartModel>(), fake<DynamicLinksCreater>(), resources, fake<AnalyticsService> { _, _ -> Unit },
        CartItemToProductTransformerImpl(money, quantity, ProductMaxQuantityLengthMeasurerImpl(), PriceCalculatorImpl(money), resources),
        money, ShoppingCartScreen.Params(null), CartItemToUnavailableProductTransformerImpl(money, quantity, resources), fake<AppSchedulers>()
    )
    /**
     * The non-loading initial state that every cart update starts from.
     */
    private val loaded = presenter.createInitialState().copy(isLoading = false)

    /**
     * One piece-measured product priced 1200 with quantity one. The available flag decides whether
     * it lands among the unavailable products.
     */
    private fun item(available: Boolean = true) = CartItem(9, 5, "Milk",
        ProductMeasureUnit(ProductUnitType.PIECES, listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE))),
        null, BigDecimal.ONE, ProductPrice(null, BigDecimal("1200")), available, false)

    /**
     * Total and discount are optional money and become null when omitted. The minimum is always
     * set. Items default to one available product and may be null.
     */
    private fun cart(total: String?, discount: String?, min: String, items: List<CartItem>? = listOf(item())) =
        ShoppingCart(1, Currency.RUB, total?.let { Money(BigDecimal(it)) }, discount?.let { Money(BigDecimal(it)) }, Money(BigDecimal(min)),
            items = items, customer = Customer("Ann", "+7", "a@b.c"))

    /**
     * Feeds the cart into a fresh loaded state and keeps only the checkout state.
     */
    private fun checkoutOf(cart: ShoppingCart) = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart)).first.checkoutState

    /**
     * Formats through the presenter's own money transformer, so comparisons do not depend on the
     * exact format.
     */
    private fun rub(amount: String) = money.format(BigDecimal(amount), Currency.RUB)

    @Test
    fun `checkout opens once the total less the discount reaches the minimum sum`() {
        // 1200 − 300 = 900, which is under the minimum of 1000, so checkout is inactive and shows
        // 900 against 1000.
        assertEquals(CheckoutState.Available.Inactive(rub("900"), rub("1000")), checkoutOf(cart("1200", "300", "1000")))
        // 1200 − 200 = 1000 equals the minimum. Reaching it exactly opens checkout.
        assertEquals(CheckoutState.Available.Active(rub("1000"), rub("1000")), checkoutOf(cart("1200", "200", "1000")))
        // A null discount counts as zero, so 1200 is shown against a minimum of 0.
        assertEquals(CheckoutState.Available.Active(rub("1200"), rub("0")), checkoutOf(cart("1200", null, "0")))
        // An empty item list and a null item list both give Empty, whatever the sums.
        assertEquals(CheckoutState.Empty, checkoutOf(cart("0", null, "1000", items = emptyList())))
        assertEquals(CheckoutState.Empty, checkoutOf(cart(null, null, "1000", items = null)))
    }

    @Test
    fun `checkout goes to the contact step, first shows unavailable products, and from an empty cart returns to the tabs`() {
        // This cart meets its zero minimum and holds only available items.
        val ready = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart("1200", null, "0"))).first
        val (_, open) = presenter.processCheckout(ready, Checkout)
        open!!.invoke()
        // Checkout from a ready cart pushes the contact step.
        assertEquals(listOf("push ${SparRoute.DeliveryContact.path}"), opened)

        // Of the two items, only the unavailable one is listed.
        val blocked = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart("1200", null, "0", listOf(item(), item(false))))).first
        assertEquals(1, blocked.unavailableProducts.size)
        // With unavailable products, checkout opens their dialog and returns no navigation.
        val (dialog, none) = presenter.processCheckout(blocked, Checkout)
        assertTrue(dialog.isUnavailableProductsDialogVisible)
        assertNull(none)

        opened.clear()
        // An empty cart still returns an action, but it pops back to the tabs instead of moving
        // forward.
        val empty = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart("0", null, "0", emptyList()))).first
        presenter.processCheckout(empty, Checkout).second!!.invoke()
        assertEquals(listOf("popTo ${SparRoute.AuthorizedTabs.path}"), opened)
    }
}
