/*
 * A single shared reference to the view's onReloadClicked observable; get casts its receiver to
 * ShoppingCartScreen.View, so other types throw ClassCastException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ReloadClickedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onReloadClicked", "getOnReloadClicked()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onReloadClicked
    }

    companion object {
        @JvmField
        val INSTANCE = ReloadClickedProperty()
    }
}
