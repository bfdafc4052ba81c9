/*
 * Checks what confirming a shared cart does, depending on which rows are checked, whether a
 * checked row is alcohol, and the member's own cart. Every collaborator is a proxy that fails on
 * any call it has no answer for. The cart model proxy records each call as its method name plus
 * the CartItem names in its first argument. Reducers return a state and a nullable effect; the
 * tests invoke the effects and then read added to see which products went to which method.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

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
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Money
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers.SharedCartTransformer

/** Taking over a shared cart (job 30): alcohol only for pickup, asking before mixing carts, only checked products. */
class SharedCartRulesTest {

    /**
     * The answer receives the method name and the arguments, with the null array of a no-argument
     * call replaced by an empty one. The default answer fails and names the method.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Entries read like "addProducts [Bread]", in the order the effects ran.
     */
    private val added = mutableListOf<String>()
    /**
     * The ResourceReader proxy returns "string " followed by its first argument. The cart model
     * proxy assumes its first argument is a list of CartItem.
     */
    private val presenter = SharedCartPresenter(
        fake<AppSchedulers>(), SharedCartScreen.Params(77, null), fake<ProfileModel>(), fake<Router<SparRoute, RouteContext>>(),
        fake<ResourceReader> { _, a -> "string ${a[0]}" },
        fake<ShoppingCartCatalogModel> { name, a -> added.add("$name ${(a[0] as List<*>).map { (it as CartItem).name }}") },
        fake<SharedCartTransformer>(), fake<UserProfileAndMajorityToUiTransformer>()
    )

    /**
     * Builds a CartItem from a name alone, with its length and hash code filling the two leading
     * numbers. Only Wine sets the final flag, so it is the one alcohol product in these tests.
     */
    private fun item(name: String) = CartItem(name.length, name.hashCode(), name,
        ProductMeasureUnit(ProductUnitType.PIECES, listOf(ProductUnit(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.ONE, ProductUnitType.PIECES, BigDecimal.ONE))),
        null, BigDecimal.ONE, ProductPrice(null, BigDecimal.ONE), true, name == "Wine")

    /**
     * Rows are checked unless told otherwise, and the Wine flag is repeated at row level.
     */
    private fun row(name: String, checked: Boolean = true) = SharedCartUiItem(item(name), name.length, name == "Wine", false, name, checked, "1", null)

    /**
     * Only sharedCartUiState is replaced; the rest of the state is what the presenter creates
     * first.
     */
    private fun shared(vararg rows: SharedCartUiItem) =
        presenter.createInitialState().copy(sharedCartUiState = SharedCartUiState(rows.toList(), null, null))

    /**
     * A null method gives a cart with no shipping method at all. The cart is empty unless items
     * are passed.
     */
    private fun myCart(method: ShippingMethodType?, vararg items: CartItem) = ShoppingCart(1, Currency.RUB, minTotalPrice = Money(BigDecimal.ZERO),
        shippingMethod = method?.let { ShippingMethod(it, "m", BigDecimal.ZERO, true, BigDecimal.ZERO, null) }, items = items.toList(),
        customer = Customer("", "", ""))

    @Test
    fun `checked alcohol stops at the delivery restriction unless the member's cart is for pickup`() {
        // Checked Wine with a courier cart opens the dialog with the delivery restriction type and
        // returns no effect, so nothing is added.
        val (restricted, nothing) = presenter.processConfirmButton(shared(row("Wine"), row("Bread")), ScreenAction.ConfirmButton(myCart(ShippingMethodType.COURIER)))
        assertTrue(restricted.informationDialogState.isVisible)
        assertEquals(SharedCartScreen.InformationDialogState.Type.DeliveryRestriction, restricted.informationDialogState.type)
        assertNull(nothing)
        // no shipping method chosen yet counts as delivery too
        assertTrue(presenter.processConfirmButton(shared(row("Wine")), ScreenAction.ConfirmButton(myCart(null))).first.informationDialogState.isVisible)
        // unchecked alcohol does not matter, and pickup allows it
        presenter.processConfirmButton(shared(row("Wine", false), row("Bread")), ScreenAction.ConfirmButton(myCart(ShippingMethodType.COURIER))).second!!.invoke()
        // These two effects run in order, so added holds Bread alone first, because the unchecked
        // Wine is left out, and then Wine alone, which pickup accepts.
        presenter.processConfirmButton(shared(row("Wine")), ScreenAction.ConfirmButton(myCart(ShippingMethodType.SELF))).second!!.invoke()
        assertEquals(listOf("addProducts [Bread]", "addProducts [Wine]"), added)
    }

    @Test
    fun `a member's cart with products first asks whether to add to it or replace it`() {
        val state = shared(row("Bread"), row("Milk", false))
        // The member's cart already holds Tea, so the effect yields the action that opens the
        // option dialog instead of adding, and the cart model is not called.
        val (_, ask) = presenter.processConfirmButton(state, ScreenAction.ConfirmButton(myCart(ShippingMethodType.COURIER, item("Tea"))))
        assertEquals(ScreenAction.SharedCartOptionDialog, ask!!.invoke())
        assertEquals(emptyList<String>(), added)

        // Positive adds to the existing cart and negative clears it first. Both send only the
        // checked Bread, never the unchecked Milk.
        presenter.processSharedCartOptionDialogPositiveButton(state, ScreenAction.SharedCartOptionDialogPositiveButton).second!!.invoke()
        presenter.processSharedCartOptionDialogNegativeButton(state, ScreenAction.SharedCartOptionDialogNegativeButton).second!!.invoke()
        assertEquals(listOf("addProducts [Bread]", "clearAndAddProducts [Bread]"), added)
    }
}
