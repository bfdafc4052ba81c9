/*
 * A property reference to the view's onProductSwipeMenuStateChange observable; INSTANCE holds the
 * one shared object, and get casts its receiver to ShoppingCartScreen.View before reading it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ProductSwipeMenuStateChangeProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onProductSwipeMenuStateChange", "getOnProductSwipeMenuStateChange()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onProductSwipeMenuStateChange
    }

    companion object {
        @JvmField
        val INSTANCE = ProductSwipeMenuStateChangeProperty()
    }
}
