/*
 * Zip function that ignores the Unit trigger and wraps the latest cart in a
 * ProductQuantityIncremented screen action for the screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import io.reactivex.functions.BiFunction
import kotlin.Unit
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ProductQuantityIncrementedZip : BiFunction<Unit, ShoppingCart, ScreenAction> {

    override fun apply(t1: Unit, t2: ShoppingCart): ScreenAction {
        return ScreenAction.ProductQuantityIncremented(t2)
    }

}
