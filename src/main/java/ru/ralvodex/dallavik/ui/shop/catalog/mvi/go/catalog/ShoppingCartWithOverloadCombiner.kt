/*
 * Pairs the latest cart with the shouldShowOverload flag into a ShoppingCartUpdated event, passing
 * both through unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ShoppingCartWithOverloadCombiner : BiFunction<ShoppingCart, Boolean, Any> {
    override fun apply(cart: ShoppingCart, shouldShowOverload: Boolean): Any = ShoppingCartUpdated(cart, shouldShowOverload)
}
