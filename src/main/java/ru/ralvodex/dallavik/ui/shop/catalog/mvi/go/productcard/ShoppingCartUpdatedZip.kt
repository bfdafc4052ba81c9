/*
 * Zip function that combines the latest cart with its validity flag into a ShoppingCartUpdated
 * action, passing the cart first and the flag second.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ShoppingCartUpdatedZip : BiFunction<ShoppingCart, Boolean, ScreenAction> {

    override fun apply(shoppingCart: ShoppingCart, shoppingCartValid: Boolean): ScreenAction {
        return ScreenAction.ShoppingCartUpdated(
            shoppingCart,
            shoppingCartValid
        )
    }

}
