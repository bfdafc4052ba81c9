/*
 * Checks GoProductCardPresenter for product 42, its second constructor argument, when a product is
 * incremented, added or changed in the cart. Each process method returns the new state and an
 * optional next step; null means nothing more happens. Invoking a step runs the presenter's work
 * against recording proxies, which append every called method name to the shared `calls`, so
 * counting "incrementProductQuantity" shows which carts got through. Carts come from `cart`, one
 * line per product id, with a deliverable address and a line limit of 50 unless changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformerImpl

/** Rules of adding a product to the Go cart from its card (job 36): the address, the delivery area and the limit of lines. */
class GoProductCardRulesTest {

    private val calls = mutableListOf<String>()

    /** An interface stand-in that records the names of the methods called on it. */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, _ ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> { calls += m.name; answer(m.name) }
            }
        } as T

    /** The catalogue model is not used by these rules; its interface cannot be proxied (two getServices), so an empty instance stands in. */
    private val unusedCatalogModel = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { it.get(null) as sun.misc.Unsafe }.allocateInstance(SparGoCatalogModelImpl::class.java) as SparGoCatalogModelImpl

    /**
     * Proxies built with { "text" } or { "Go" } return that value from every method; the rest
     * return null.
     */
    private val presenter = GoProductCardPresenter(
        recording(), 42, null, recording(), unusedCatalogModel, recording(),
        recording { "text" }, recording(), recording { "text" }, recording(), recording(), recording(),
        recording(), recording(), recording { "Go" }, recording()
    )
    /**
     * The increment helper always starts from this initial state.
     */
    private val initial = presenter.createInitialState()

    private val unit = ProductMeasureUnit(ProductUnitType.PIECES,
        listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE)))
    /**
     * A line's id is ten times its product id, so line and product ids differ; each line has
     * quantity 1 in the pieces unit.
     */
    private fun item(productId: Int) =
        CartItem(productId * 10, productId, "p$productId", unit, null, BigDecimal.ONE, ProductPrice(null, BigDecimal.ONE), true, false)
    private val address = ShippingAddress(null, null, null, null, null, null, "C, S 1", "S 1")
    /**
     * `limit` becomes productsLimit, and null leaves the cart without one.
     */
    private fun cart(vararg productIds: Int, limit: String? = "50", address: ShippingAddress? = this.address, deliverable: Boolean = true) =
        ShoppingCart.EMPTY.copy(id = 1, items = productIds.map(::item), productsLimit = limit?.let(::BigDecimal),
            shippingAddress = address, deliveryAvailable = deliverable, customer = Customer("Ann", "7", "a@b.c"))

    private fun increment(cart: ShoppingCart) =
        presenter.processProductQuantityIncremented(initial, ScreenAction.ProductQuantityIncremented(cart))

    @Test
    fun `without an address the member is asked for one, outside the area the address is named, and nothing is added`() {
        val (noAddress, none) = increment(cart(address = null))
        assertNull(none)
        // The dialog text is set, and the button is not left loading.
        assertTrue(noAddress.specifyAddressDialogText != null)
        assertEquals(false, noAddress.addToCartButtonState.isLoading)

        val (outside, none2) = increment(cart(deliverable = false))
        assertNull(none2)
        // The short part of the address is what gets named.
        assertEquals("S 1", outside.incorrectAddress)
        // Neither blocked case called incrementProductQuantity.
        assertTrue(calls.none { it == "incrementProductQuantity" })
    }

    @Test
    fun `the limit of lines stops only a new product, one below the limit the cart gives`() {
        // limit 3: two other lines already fill the cart for express delivery
        val (full, none) = increment(cart(1, 2, limit = "3"))
        assertNull(none)
        // skuOverspending is 2, one below the limit of 3, which is the number of other lines that
        // already fill the cart.
        assertEquals(2, full.skuOverspending)

        // the product already in the cart can still be added to
        increment(cart(1, 42, limit = "3")).second!!()
        // one line under the limit, and no limit at all, add the product
        increment(cart(1, limit = "3")).second!!()
        // A hundred lines with no limit are not blocked either.
        increment(cart(*IntArray(100) { it + 100 }, limit = null)).second!!()
        // Only the three steps invoked above called incrementProductQuantity.
        assertEquals(3, calls.count { it == "incrementProductQuantity" })
    }

    @Test
    fun `the add button shows progress and goes the same way as an increment`() {
        val cart = cart()
        val (state, next) = presenter.processProductAddToCart(initial, ScreenAction.ProductAddToCart(cart))
        // The add action only marks the button as loading; its step hands back an increment with
        // the same cart, so the address and limit checks above apply to it too.
        assertTrue(state.addToCartButtonState.isLoading)
        assertEquals(ScreenAction.ProductQuantityIncremented(cart), next!!())
    }
    @Test
    fun `a product sold by piece but in the cart by weight shows its weight in kilograms on the button`() {
        // the reader gives back the quantity that the label is formatted with
        val reader = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, _, args ->
            (args?.getOrNull(1) as? Array<*>)?.joinToString() ?: "text"
        } as ResourceReader
        // This presenter formats with the real quantity transformer and a reader that returns its
        // joined format arguments, so the button title is just the formatted quantity.
        val cardPresenter = GoProductCardPresenter(
            recording(), 42, null, recording(), unusedCatalogModel, recording(),
            reader, recording(), recording { "text" }, recording(), recording(), ProductQuantityToStringTransformerImpl(),
            recording(), recording(), recording { "Go" }, recording()
        )
        // The card's product is sold by pieces.
        val byPiece = cardPresenter.createInitialState().let { it.copy(productItem = it.productItem.copy(measureUnit = unit)) }
        val byWeight = ProductMeasureUnit(ProductUnitType.WEIGHT,
            listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ZERO, BigDecimal("0.5"), ProductUnitType.WEIGHT, BigDecimal("0.5"))))
        // The cart line for product 42 is in the weight unit, with step 0.5 and quantity 1.5.
        val cartItem = item(42).copy(cartProductUnit = byWeight, quantity = BigDecimal("1.5"))

        val (state, _) = cardPresenter.processCartItemChanged(byPiece, ScreenAction.CartItemChanged(cartItem))
        // The title follows the cart line's weight unit, not the card's pieces unit, giving "1.5".
        assertEquals("1.5", state.addToCartButtonState.buttonTitle)
    }
}
