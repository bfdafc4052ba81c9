/*
 * A single shared reference to the view's onClearClicked observable; get casts before reading, so
 * it works only on ShoppingCartScreen.View receivers.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ClearClickedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onClearClicked", "getOnClearClicked()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onClearClicked
    }

    companion object {
        @JvmField
        val INSTANCE = ClearClickedProperty()
    }
}
