/*
 * Checks how GoCatalogPresenter turns cart updates and service states into the state of the
 * catalogue head. Every case starts from `loaded`, made by passing a loaded ServiceState into the
 * initial state. It then feeds a ShoppingCartUpdated or ServiceAvailableState to a process method
 * and reads the first element of the returned pair. Collaborators are dynamic proxies that answer
 * null, except the string reader, which echoes the resource id and its format arguments as
 * "id:args", so each assertion shows which resource and which numbers the presenter picked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/** Rules of the Go catalogue's head (jobs 35-36): the cart sum, the address, the delivery area and the weight limit, service errors. */
class GoCatalogRulesTest {

    /** An interface stand-in; getString answers "<id>:<args>". */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> answer(m.name, args ?: emptyArray())
            }
        } as T

    /** Not used by these rules; its interface cannot be proxied (two getServices), so an empty instance stands in. */
    private val unusedCatalogModel = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { it.get(null) as sun.misc.Unsafe }.allocateInstance(SparGoCatalogModelImpl::class.java) as SparGoCatalogModelImpl

    /**
     * The seventh argument answers getString with the resource id, a colon and the comma-joined
     * format arguments, or "null" after the colon when none are passed. The last one returns "Go"
     * from any method, and the rest return null, apart from toString, hashCode and equals.
     */
    private val presenter = GoCatalogPresenter(
        stub(), stub(), stub(), unusedCatalogModel, stub(), stub(),
        stub { name, args -> if (name == "getString") "${args[0]}:${(args.getOrNull(1) as? Array<*>)?.joinToString()}" else null },
        stub(), stub(), stub(), stub(), stub(), ShopTabRouter(), stub { _, _ -> "Go" }
    )

    /** The screen after the service has loaded. */
    private val loaded = presenter.processServiceState(presenter.createInitialState(), ServiceState(LceStateGeneric.Content(Unit))).first

    /**
     * Builds one weight line whose quantity is kg; the overload cases read this quantity as the
     * cart's weight, so kilos(20) against a limit of 20 sits exactly at the limit.
     */
    private fun kilos(kg: Int) = CartItem(1, 1, "flour", ProductMeasureUnit(ProductUnitType.WEIGHT,
        listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.WEIGHT, BigDecimal.ONE))),
        null, BigDecimal(kg), ProductPrice(null, BigDecimal.ONE), true, false)
    /**
     * Builds a cart with a total of 1200 and a discount of 200. `short` becomes the short address
     * and the tail of the full one ("C, S 1"), and null means no address at all. `weightLimit` is
     * parsed into the shop's limit, and null leaves it unset.
     */
    private fun cart(short: String? = "S 1", deliverable: Boolean = true, weightLimit: String? = null, vararg items: CartItem) = ShoppingCart.EMPTY.copy(
        id = 1, totalPrice = Money(BigDecimal("1200")), discountTotalPrice = Money(BigDecimal("200")),
        shippingAddress = short?.let { ShippingAddress(null, null, null, null, null, null, "C, $it", it) },
        deliveryAvailable = deliverable, weightLimit = weightLimit?.let(::BigDecimal), items = items.toList(),
        customer = Customer("Ann", "7", "a@b.c"))

    @Test
    fun `the head shows the cart sum after the discount and the address, or says the address is unknown`() {
        val state = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart(), false)).first
        // Only digits are compared, so separators and the currency sign added by formatting don't
        // matter: 1200 minus the 200 discount gives 1000.
        assertEquals("1000", state.shoppingCartState.totalPrice.filter(Char::isDigit))
        assertEquals("S 1", state.address)
        // A blank short address counts as unknown; ":null" follows the id because the not-found
        // string is requested without format arguments.
        assertEquals("${R.string.catalog_address_not_found}:null",
            presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart(short = " "), false)).first.address)
    }

    @Test
    fun `an address outside the delivery area is named once, when it first shows`() {
        val outside = presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart(deliverable = false), false)).first
        assertEquals("S 1", outside.incorrectAddress)
        // the same address again opens no second dialog
        assertNull(presenter.processShoppingCartUpdated(outside, ShoppingCartUpdated(cart(deliverable = false), false)).first.incorrectAddress)
        // nor while the service still loads
        val loading = presenter.createInitialState()
        // The initial state has not seen the loaded service, so the undeliverable cart names no
        // address.
        assertNull(presenter.processShoppingCartUpdated(loading, ShoppingCartUpdated(cart(deliverable = false), false)).first.incorrectAddress)
    }

    @Test
    fun `a cart at the weight limit is reported when the overload notice is due`() {
        val heavy = cart(weightLimit = "20", items = arrayOf(kilos(20)))
        // 20 kg against a limit of 20 already counts as overload, and the message gets the limit
        // as its format argument; the true flag in ShoppingCartUpdated marks the notice as due.
        assertEquals("${R.string.go_overload_message}:20",
            presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(heavy, true)).first.snackbarMessage!!.getValue()!!.message)
        // At 19 kg the snackbar is still set, but its message is null.
        assertNull(presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart(weightLimit = "20", items = arrayOf(kilos(19))), true)).first.snackbarMessage!!.getValue()!!.message)
        // With the flag false, the same heavy cart yields no message.
        assertNull(presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(heavy, false)).first.snackbarMessage!!.getValue()!!.message)
        // without a limit from the shop, 15 kg is the limit
        assertEquals("${R.string.go_overload_message}:15",
            presenter.processShoppingCartUpdated(loaded, ShoppingCartUpdated(cart(items = arrayOf(kilos(15))), true)).first.snackbarMessage!!.getValue()!!.message)
    }

    @Test
    fun `an unavailable service is told for seven seconds, other service states change nothing`() {
        // The text of an Error is the exception's own message, here "closed".
        val error = presenter.processServiceAvailableState(loaded, ServiceAvailableState(LceStateGeneric.Error(IllegalStateException("closed")))).first
        val message = error.snackbarMessage!!.getValue()!!
        assertEquals("closed", message.message)
        assertEquals(7000, message.durationMills)
        // A Content state returns a state equal to `loaded`, so nothing changes.
        assertEquals(loaded, presenter.processServiceAvailableState(loaded, ServiceAvailableState(LceStateGeneric.Content(Unit))).first)
    }
}
