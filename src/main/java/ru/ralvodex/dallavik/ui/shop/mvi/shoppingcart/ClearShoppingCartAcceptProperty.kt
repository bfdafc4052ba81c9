/*
 * A property reference to onClearShoppingCartAccept on ShoppingCartScreen.View, shared through
 * INSTANCE; get casts its receiver to that view type and returns the observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ClearShoppingCartAcceptProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onClearShoppingCartAccept", "getOnClearShoppingCartAccept()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onClearShoppingCartAccept
    }

    companion object {
        @JvmField
        val INSTANCE = ClearShoppingCartAcceptProperty()
    }
}
