/*
 * A property reference to the view's onProductQuantityIncremented observable; INSTANCE holds the
 * single shared object, and get casts its receiver to ShoppingCartScreen.View before reading it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ProductQuantityIncrementedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onProductQuantityIncremented", "getOnProductQuantityIncremented()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onProductQuantityIncremented
    }

    companion object {
        @JvmField
        val INSTANCE = ProductQuantityIncrementedProperty()
    }
}
