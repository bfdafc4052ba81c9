/*
 * A property reference to the view's onDeleteProductDialogDismissed observable; INSTANCE holds the
 * one shared object, and get casts its receiver to ShoppingCartScreen.View before reading the
 * observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class DeleteProductDialogDismissedProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onDeleteProductDialogDismissed", "getOnDeleteProductDialogDismissed()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onDeleteProductDialogDismissed
    }

    companion object {
        @JvmField
        val INSTANCE = DeleteProductDialogDismissedProperty()
    }
}
