/*
 * A property reference to the view's onPullToRefreshClicked observable, shared through INSTANCE;
 * get casts the receiver to ShoppingCartScreen.View, so other types throw ClassCastException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class PullToRefreshClickedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onPullToRefreshClicked", "getOnPullToRefreshClicked()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onPullToRefreshClicked
    }

    companion object {
        @JvmField
        val INSTANCE = PullToRefreshClickedProperty()
    }
}
