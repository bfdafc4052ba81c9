/*
 * Checks the product list presenter's handling of a "+" press. processProductIncrementEvent
 * returns the new state and, only when adding is allowed, a step that calls
 * incrementProductQuantity. Collaborators are recording proxies that append bare method names to
 * calls and return what answer gives, null by default. A refusal is therefore seen as a state
 * field plus a missing step, and an acceptance as one incrementProductQuantity entry after the
 * step runs.
 */
package go.productlist

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.toCartItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl

/** Rules of adding a product from a Go product list with "+" (job 36): the address, the delivery area and the limit of lines. */
class GoProductListRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * Only the method name is recorded, without arguments, and equals answers false for any
     * argument.
     */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, _ ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> { calls += m.name; answer(m.name) }
            }
        } as T

    /** Not used by these rules; its interface cannot be proxied (two getServices), so an empty instance stands in. */
    private val unusedCatalogModel = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { it.get(null) as sun.misc.Unsafe }.allocateInstance(SparGoCatalogModelImpl::class.java) as SparGoCatalogModelImpl

    /**
     * Collaborators are recording proxies; two of them answer any call with "text" and the last
     * with "Go". Params get 5 and "scope".
     */
    private val presenter = GoProductListPresenter(
        recording(), GoProductListScreen.Params(5, "scope"), recording(), recording(), unusedCatalogModel,
        recording { "text" }, recording { "text" }, recording(), recording(), recording(), recording(), recording(), recording { "Go" }
    )
    private val initial = presenter.createInitialState()

    /**
     * Builds a piece product named "p" plus the id, with a base price of 1.
     */
    private fun product(id: Int) = ProductItem(id, null, ProductMeasureUnit(ProductUnitType.PIECES,
        listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE))),
        "p$id", ProductPrice(null, BigDecimal.ONE), null, false, false, null)
    /**
     * Each id becomes a cart line of quantity 1. A null limit leaves productsLimit unset. The
     * address string fills the full text, while the short text is always "S 1".
     */
    private fun cart(vararg ids: Int, limit: String? = null, address: String? = "C, S 1", deliverable: Boolean = true) = ShoppingCart.EMPTY.copy(
        id = 1, items = ids.map { product(it).toCartItem(BigDecimal.ONE) }, productsLimit = limit?.let(::BigDecimal),
        shippingAddress = address?.let { ShippingAddress(null, null, null, null, null, null, it, "S 1") },
        deliveryAvailable = deliverable, customer = Customer("Ann", "7", "a@b.c"))

    /**
     * Always starts from initial, so the result depends only on the product and the cart.
     */
    private fun plus(id: Int, cart: ShoppingCart) = presenter.processProductIncrementEvent(initial, ProductIncrementEvent(product(id), cart))

    @Test
    fun `a blank address asks for one and an address outside the area is named, nothing is added`() {
        // An address of only a space counts as no address and opens the dialog asking for one.
        assertTrue(plus(1, cart(address = " ")).first.specifyAddressDialogText != null)
        // Outside the delivery area, the state names the address by its short text, "S 1".
        assertEquals("S 1", plus(1, cart(deliverable = false)).first.incorrectAddress)
        // Neither refusal returns a step, so nothing reaches incrementProductQuantity.
        assertTrue(calls.none { it == "incrementProductQuantity" })
    }

    @Test
    fun `a full cart refuses only a new product, 50 lines when the shop gives no limit`() {
        // Fifty lines, ids 100 to 149, with no limit given by the shop.
        val fifty = cart(*IntArray(50) { it + 100 })
        // Product 1 is new, so it is refused with a line count of 50 and no step.
        val (refused, none) = plus(1, fifty)
        assertEquals(50, refused.skuOverspending)
        assertNull(none)
        // Product 100 is already a line, so the step is returned even in a full cart; running it
        // adds one increment call.
        plus(100, fifty).second!!()
        // 49 lines still leave room for a new product: the second increment call.
        plus(1, cart(*IntArray(49) { it + 100 })).second!!()
        // A shop limit of 3 with 3 lines refuses a new product and reports 3.
        assertEquals(3, plus(1, cart(2, 3, 4, limit = "3")).first.skuOverspending)
        // Only the two steps that were run reach incrementProductQuantity.
        assertEquals(2, calls.count { it == "incrementProductQuantity" })
    }
}
