/*
 * A no-argument function that forwards the carried product quantity to the presenter's cart model
 * through editProductQuantity and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChangeProductQuantityCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter,
    val quantity: ChangeProductQuantity
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.editProductQuantity(quantity.productQuantity)
        return result
    }
}
