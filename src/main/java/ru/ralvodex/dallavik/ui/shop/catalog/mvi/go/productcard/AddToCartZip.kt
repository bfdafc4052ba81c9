/*
 * Combines an in-cart flag with the current cart into a screen action: go to the cart when the
 * product is already in it, otherwise add it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class AddToCartZip : BiFunction<Boolean, ShoppingCart, ScreenAction> {

    override fun apply(inCart: Boolean, shoppingCart: ShoppingCart): ScreenAction {
        return if (inCart) {
            ScreenAction.ProductNavigateToCart
        } else {
            ScreenAction.ProductAddToCart(shoppingCart)
        }
    }

}
