/*
 * A single shared reference to the view's onCouponAdded observable; get casts its receiver to
 * ShoppingCartScreen.View, so other types throw ClassCastException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class CouponAddedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onCouponAdded", "getOnCouponAdded()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onCouponAdded
    }

    companion object {
        @JvmField
        val INSTANCE = CouponAddedProperty()
    }
}
