/*
 * Zip function that ignores the Unit trigger and returns the cart's items, or an empty list when
 * the cart has no item list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import kotlin.Unit
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class CartItemsZip : BiFunction<Unit, ShoppingCart, List<CartItem>> {

    override fun apply(t1: Unit, t2: ShoppingCart): List<CartItem> {
        return t2.items
            ?: emptyList()
    }

}
