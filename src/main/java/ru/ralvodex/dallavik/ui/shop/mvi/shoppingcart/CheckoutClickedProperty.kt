/*
 * A single shared reference to the view's onCheckoutClicked observable; get casts its receiver to
 * ShoppingCartScreen.View, so a receiver of another type throws ClassCastException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class CheckoutClickedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onCheckoutClicked", "getOnCheckoutClicked()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onCheckoutClicked
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutClickedProperty()
    }
}
