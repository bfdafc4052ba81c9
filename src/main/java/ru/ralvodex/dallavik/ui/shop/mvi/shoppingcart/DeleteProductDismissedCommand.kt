/*
 * A no-argument function that calls the cart model's declineDeleteCartItem, which takes no product
 * id, and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DeleteProductDismissedCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.declineDeleteCartItem()
        return result
    }
}
