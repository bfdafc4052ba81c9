/*
 * A no-argument function that empties the cart through the presenter's model with
 * clearMyShoppingCart and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClearShoppingCartAcceptCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.clearMyShoppingCart()
        return result
    }
}
