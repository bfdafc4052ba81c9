/*
 * A property reference to the view's onProductQuantityDecremented observable; INSTANCE holds the
 * single shared object, and get casts its receiver to ShoppingCartScreen.View before reading it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class ProductQuantityDecrementedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onProductQuantityDecremented", "getOnProductQuantityDecremented()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onProductQuantityDecremented
    }

    companion object {
        @JvmField
        val INSTANCE = ProductQuantityDecrementedProperty()
    }
}
