/*
 * A no-argument function that passes the carried product id to the cart model's changeProductUntil
 * and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChangeProductUntilCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter,
    val until: ChangeProductUntil
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.changeProductUntil(until.id)
        return result
    }
}
