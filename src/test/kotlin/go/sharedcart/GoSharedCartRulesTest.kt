/*
 * Checks the shared cart presenter: ticking items of a friend's cart and the confirm flow that
 * either adds the ticked items at once or asks whether to add or replace. shared is built once by
 * feeding items 1 and 2 through SharedCartContent, and each rule derives its states from it.
 * Collaborators are recording proxies: getString answers "text", and other calls are recorded with
 * list arguments shown as item names and return null.
 */
package go.sharedcart

import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

/** Rules of taking a friend's shared Go cart (job 38): which items are taken, and adding to or replacing one's own cart. */
class GoSharedCartRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * Each argument is printed as the names of its CartItems, for example "[p1]". A non-list
     * argument prints as "null", since the safe call yields null and null.toString() gives "null".
     */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                "getString" -> "text"
                else -> { calls += "${m.name}(${(args ?: emptyArray()).joinToString { a -> (a as? List<*>)?.map { (it as CartItem).name }.toString() }})"; null }
            }
        } as T

    private val presenter = GoSharedCartPresenter(recording(), GoSharedCartScreen.Params(3), recording(), recording(), recording(), recording())

    /**
     * The item has an empty unit list, a price of 1, and is marked available.
     */
    private fun item(id: Int) = CartItem(id, id, "p$id", ProductMeasureUnit(ProductUnitType.PIECES, emptyList()), null, BigDecimal.ONE,
        ProductPrice(null, BigDecimal.ONE), true, false)
    /**
     * The state after the shared content for items 1 and 2 arrives; rules untick items from here.
     */
    private val shared = presenter.processSharedCartContent(presenter.createInitialState(), ScreenAction.SharedCartContent(
        listOf(1, 2).map { SharedCartUiItem(item(it), it, false, false, "p$it", true, "1", null) })).first
    /**
     * With no ids the own cart is empty, which takes the direct-add branch.
     */
    private fun ownCart(vararg ids: Int) = ShoppingCart.EMPTY.copy(id = 1, items = ids.map(::item), customer = Customer("Ann", "7", "a@b.c"))

    @Test
    fun `unticking items keeps the rest, and with none ticked nothing can be taken`() {
        // Unticking item 2 leaves item 1 ticked, so select-all turns off but the main button stays
        // enabled.
        val one = presenter.processProductCheckboxChanged(shared, ScreenAction.ProductCheckboxChanged(2, false)).first
        assertFalse(one.isSelectAllCheckboxChecked)
        assertTrue(one.isMainButtonEnabled)
        // With the last item unticked, nothing can be taken and the button is disabled.
        val none = presenter.processProductCheckboxChanged(one, ScreenAction.ProductCheckboxChanged(1, false)).first
        assertFalse(none.isMainButtonEnabled)
        // Select-all re-ticks every item and enables the button again.
        val all = presenter.processSelectAllCheckboxChanged(none, ScreenAction.SelectAllCheckboxChanged(true)).first
        assertTrue(all.list.all { it.isChecked } && all.isMainButtonEnabled)
    }

    @Test
    fun `the ticked items go straight into an empty cart, otherwise the member chooses to add them or replace the cart`() {
        val onlyFirst = presenter.processProductCheckboxChanged(shared, ScreenAction.ProductCheckboxChanged(2, false)).first
        // An empty own cart sets the loading flag and returns a step that adds only the ticked
        // item, p1.
        val (loading, add) = presenter.processConfirmButton(onlyFirst, ScreenAction.ConfirmButton(ownCart()))
        assertTrue(loading.isShoppingCartLoading)
        add!!()
        assertEquals(listOf("addProducts([p1])"), calls)

        calls.clear()
        // A non-empty own cart (item 9) only asks the member, returning the option dialog action
        // without calling anything.
        assertEquals(ScreenAction.SharedCartOptionDialog, presenter.processConfirmButton(onlyFirst, ScreenAction.ConfirmButton(ownCart(9))).second!!())
        assertTrue(calls.isEmpty())
        // Declining just dismisses the dialog.
        assertEquals(ScreenAction.InformationDialogDismissed,
            presenter.processSharedCartOptionDialogNegativeButton(onlyFirst, ScreenAction.SharedCartOptionDialogNegativeButton).second!!())
        // Accepting clears the own cart and adds p1, then also adds p1 again, in that recorded
        // order.
        presenter.processSharedCartOptionDialogPositiveButton(onlyFirst, ScreenAction.SharedCartOptionDialogPositiveButton).second!!()
        assertEquals(listOf("clearAndAddProducts([p1])", "addProducts([p1])"), calls)
    }
}
