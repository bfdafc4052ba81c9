/*
 * A no-argument function that hands the coupon string to the cart model's deleteCoupon and then
 * returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DeleteCouponAction(
    val result: Any?,
    val presenter: ShoppingCartPresenter,
    val coupon: String
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.deleteCoupon(coupon)
        return result
    }
}
