/*
 * Zip function that ignores the Unit trigger and passes the cart's items into a GoToSparOnline
 * action, without CartItemsZip's empty-list fallback.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import kotlin.Unit
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class GoToSparOnlineZip : BiFunction<Unit, ShoppingCart, ScreenAction> {

    override fun apply(t1: Unit, t2: ShoppingCart): ScreenAction {
        return ScreenAction.GoToSparOnline(t2.items)
    }

}
