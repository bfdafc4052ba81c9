/*
 * A property reference to onClearShoppingCartDismissed; INSTANCE holds the one shared object, and
 * get casts the receiver to ShoppingCartScreen.View before reading the observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ClearShoppingCartDismissedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onClearShoppingCartDismissed", "getOnClearShoppingCartDismissed()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onClearShoppingCartDismissed
    }

    companion object {
        @JvmField
        val INSTANCE = ClearShoppingCartDismissedProperty()
    }
}
