/*
 * Checks the Go cart presenter: totals, the checkout button's state, the guards that stop a
 * checkout, and the express delivery answer. Collaborators are recording proxies, and a route step
 * records "run ..." when executed. loaded is the state after a Content loading update, and show
 * applies a cart update on top with service and express flags. processCheckout returns a state and
 * a step: a guard sets one state field and returns no step. expressDeliveryRelay is read straight
 * from the presenter after its step runs.
 */
package go.shoppingcart

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState

/** Rules of the Go cart (job 38): its totals, when checkout is possible, and what stops a checkout. */
class GoShoppingCartRulesTest {

    private val calls = mutableListOf<String>()

    /** An interface stand-in that records its calls; a route call returns a step that records being run. */
    private inline fun <reified T> recording(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            // Object methods are answered directly, so printing, hashing or comparing a proxy
            // leaves calls unchanged.
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a[0]
                else -> {
                    // Every argument goes through String.valueOf, so null prints as "null" and a
                    // route prints by its toString, which the checkout rules search for.
                    val call = "${m.name}(${a.joinToString { java.lang.String.valueOf(it) }})"
                    calls += call
                    // When answer gives null and the method returns Function0, a lambda that
                    // records "run " plus the call is returned as the route step.
                    answer(m.name, a) ?: if (m.returnType == Function0::class.java) ({ calls += "run $call" }) else null
                }
            }
        } as T

    /** Not used by these rules; its interface cannot be proxied (two getServices), so an empty instance stands in. */
    private val unusedCatalogModel = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { it.get(null) as sun.misc.Unsafe }.allocateInstance(SparGoCatalogModelImpl::class.java) as SparGoCatalogModelImpl

    /**
     * The collaborator answers match the ordering rules: getString gives "s" plus the id, one
     * proxy gives "text", and the amount formatter gives a plain amount plus currency. Params gets
     * null.
     */
    private val presenter = GoShoppingCartPresenter(
        recording(), recording(), unusedCatalogModel, recording(),
        recording { name, args -> if (name == "getString") "s${args[0]}" else null }, recording { _, _ -> "text" },
        recording(), recording(), recording(),
        recording { _, args -> "${(args[0] as BigDecimal).stripTrailingZeros().toPlainString()} ${args[1]}" },
        recording(), recording(), GoShoppingCartScreen.Params(null), recording()
    )

    /** The screen once the cart has loaded. */
    private val loaded = presenter.processShoppingCartLoadingUpdated(presenter.createInitialState(),
        ShoppingCartLoadingUpdated(LceStateGeneric.Content(Unit))).first

    /**
     * One piece unit, shared by all items.
     */
    private val unit = ProductMeasureUnit(ProductUnitType.PIECES,
        listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE)))
    /**
     * The line id is productId * 10; available false makes the line unavailable.
     */
    private fun item(productId: Int, available: Boolean = true) =
        CartItem(productId * 10, productId, "p$productId", unit, null, BigDecimal.ONE, ProductPrice(null, BigDecimal.ONE), available, false)
    private val address = ShippingAddress(null, null, null, null, null, null, "C, S 1", "S 1")
    /**
     * Defaults: a total of 1000, a minimum of 500 and a limit of 50, with shipping 150 and
     * assembly 50 fixed, and a deliverable address.
     */
    private fun cart(
        vararg items: CartItem, total: String = "1000", discount: String? = null, min: String = "500",
        limit: String? = "50", address: ShippingAddress? = this.address, deliverable: Boolean = true
    ) = ShoppingCart.EMPTY.copy(id = 1, items = items.toList(), totalPrice = Money(BigDecimal(total)),
        discountTotalPrice = discount?.let { Money(BigDecimal(it)) }, minTotalPrice = Money(BigDecimal(min)),
        shippingPrice = Money(BigDecimal("150")), assemblyPrice = Money(BigDecimal("50")),
        productsLimit = limit?.let(::BigDecimal), shippingAddress = address, deliveryAvailable = deliverable,
        customer = Customer("Ann", "7", "a@b.c"))

    /**
     * The service is on and express delivery is Content unless a rule passes otherwise.
     */
    private fun show(cart: ShoppingCart, serviceAvailable: Boolean = true, express: LceStateGeneric<Unit, Throwable> = LceStateGeneric.Content(Unit)) =
        presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart, serviceAvailable, express)).first

    @Test
    fun `the cart pays the goods less the discount plus delivery and assembly`() {
        // Worked total: 1000 - 100 + 150 + 50 = 1100, and the count is the single line.
        val info = show(cart(item(1), total = "1000", discount = "100")).cartState!!.cardInfoState
        assertEquals("1100 RUB", info.totalPrice)
        assertEquals("1000 RUB", info.price)
        assertEquals("-100 RUB", info.totalDiscrount)
        assertEquals("1", info.productsCount)
    }

    @Test
    fun `checkout is active only from the minimal sum after the discount, with the service and express delivery working`() {
        // Goods after the discount are 1000 - 100 = 900, which meets a minimum of 900. Active
        // shows the full total, 1100, and the minimum, 900.
        assertEquals(CheckoutState.Available.Active("1100 RUB", "900 RUB"), show(cart(item(1), discount = "100", min = "900")).checkoutState)
        // A minimum of 901 is above the discounted 900, so checkout is inactive even though the
        // full total is 1100.
        assertTrue(show(cart(item(1), discount = "100", min = "901")).checkoutState is CheckoutState.Available.Inactive)
        // With the service unavailable, checkout is inactive regardless of the sums.
        assertTrue(show(cart(item(1)), serviceAvailable = false).checkoutState is CheckoutState.Available.Inactive)
        // An express delivery error also makes checkout inactive.
        assertTrue(show(cart(item(1)), express = LceStateGeneric.Error(IllegalStateException())).checkoutState is CheckoutState.Available.Inactive)
        // A cart with no items gives the Empty state, not Inactive.
        assertEquals(CheckoutState.Empty, show(cart()).checkoutState)
    }

    @Test
    fun `a checkout stops at unavailable products, a missing address, an address outside the area, too many lines or a small sum`() {
        // Defaults to the state shown for the same cart, so each guard is met with a consistent
        // screen.
        fun checkout(cart: ShoppingCart, state: GoShoppingCartScreen.ViewState = show(cart)) = presenter.processCheckout(state, Checkout(cart))

        // Unavailable lines open their dialog and stop the checkout.
        checkout(cart(item(1, available = false))).let { (state, next) -> assertTrue(state.isUnavailableProductsDialogVisible); assertNull(next) }
        // No address opens the address search.
        checkout(cart(item(1), address = null)).let { (state, next) -> assertNotNull(state.addressSearchState); assertNull(next) }
        // An undeliverable address is named by its short text.
        checkout(cart(item(1), deliverable = false)).let { (state, next) -> assertEquals("S 1", state.incorrectAddress); assertNull(next) }
        // Three lines against a limit of 2 report the limit, 2.
        checkout(cart(item(1), item(2), item(3), limit = "2")).let { (state, next) -> assertEquals(2, state.skuOverspending); assertNull(next) }
        // A minimum of 5000 above the 1000 total shows a snackbar.
        checkout(cart(item(1), min = "5000")).let { (state, next) -> assertNotNull(state.snackbarMessage); assertNull(next) }
        // None of the refused checkouts pushed any route.
        assertTrue(calls.none { it.startsWith("run push") })

        // all fine: the order creation opens; an empty cart goes back to the catalogue
        checkout(cart(item(1), item(2), limit = "2")).second!!()
        assertTrue(calls.toString(), calls.any { it.startsWith("run push(${SparRoute.GoOrderCreation},") })
        // An empty cart's step returns to the authorized tabs instead of opening order creation.
        checkout(cart()).second!!()
        assertTrue(calls.toString(), calls.contains("run popTo(${SparRoute.AuthorizedTabs})"))
    }

    @Test
    fun `when express delivery is not possible the member is told why, and the answer is kept for the next cart`() {
        // The error message becomes the description of the "not available" dialog, and the step
        // feeds the answer to the relay.
        val (told, feed) = presenter.processExpressDeliveryState(loaded, ExpressDeliveryState(LceStateGeneric.Error(IllegalStateException("Couriers are busy"))))
        assertEquals("Couriers are busy", told.clearanceNotAvailableDialogState!!.description)
        feed!!()
        // The relay holds the error only after the step has run.
        assertTrue(presenter.expressDeliveryRelay.value!!.isError)

        // A Content answer shows no dialog and stores Content in the relay.
        val (fine, feedOk) = presenter.processExpressDeliveryState(loaded, ExpressDeliveryState(LceStateGeneric.Content(Unit)))
        assertNull(fine.clearanceNotAvailableDialogState)
        feedOk!!()
        assertTrue(presenter.expressDeliveryRelay.value!!.isContent)
    }
}
