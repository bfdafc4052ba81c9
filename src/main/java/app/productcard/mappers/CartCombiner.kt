/*
 * Combines a trigger or state value with the latest cart or shipping method. The index chooses
 * whether the result is the cart's item list, a confirm action or an alcohol-removal intent.
 */
package app.productcard.mappers

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.AlcoholProductsDeleted
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

class CartCombiner(private val index: Int): BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = when(index) {
        0 -> {
            t1 as Unit
            t2 as ShoppingCart

            // A cart with null items yields an empty list, so downstream always receives a list.
            t2.items ?: listOf<CartItem>()
        }
        1 -> {
            // Here the Unit trigger only gates the emission; the action is built from the cart
            // alone.
            t1 as Unit
            (t2 as ShoppingCart).let{ ScreenAction.ConfirmButton(it) }
        }
        else -> {
            // The state value is only type-checked and never read, so the result depends only on
            // the shipping method.
            t1 as LceStateGeneric<*, *>
            AlcoholProductsDeleted(t2 as ShippingMethodUi)
        }
    }
}
