/*
 * A no-argument function that calls the cart model's incrementProductQuantity with the carried
 * product id and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class IncrementProductQuantityCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter,
    val quantity: IncrementProductQuantity
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.incrementProductQuantity(quantity.id)
        return result
    }
}
