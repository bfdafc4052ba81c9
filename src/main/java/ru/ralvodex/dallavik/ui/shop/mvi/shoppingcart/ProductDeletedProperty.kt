/*
 * A single shared reference to the view's onProductDeleted observable; get casts its receiver to
 * ShoppingCartScreen.View, so other types throw ClassCastException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ProductDeletedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onProductDeleted", "getOnProductDeleted()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onProductDeleted
    }

    companion object {
        @JvmField
        val INSTANCE = ProductDeletedProperty()
    }
}
