/*
 * A property reference to the view's onDeleteProductDialogAccept observable; get casts the
 * receiver to ShoppingCartScreen.View, and INSTANCE holds the single shared object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

class DeleteProductDialogAcceptProperty : PropertyReference1Impl(ShoppingCartScreen.View::class.java, "onDeleteProductDialogAccept", "getOnDeleteProductDialogAccept()Lio/reactivex/Observable;", 0) {
    override operator fun get(`$this`: Any?): Any? {
        return (`$this` as ShoppingCartScreen.View).onDeleteProductDialogAccept
    }

    companion object {
        @JvmField
        val INSTANCE = DeleteProductDialogAcceptProperty()
    }
}
