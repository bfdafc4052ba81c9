/*
 * A property reference to the view's onProductQuantityChanged observable, shared through INSTANCE;
 * get casts the receiver to ShoppingCartScreen.View and returns that observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ProductQuantityChangedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onProductQuantityChanged", "getOnProductQuantityChanged()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onProductQuantityChanged
    }

    companion object {
        @JvmField
        val INSTANCE = ProductQuantityChangedProperty()
    }
}
