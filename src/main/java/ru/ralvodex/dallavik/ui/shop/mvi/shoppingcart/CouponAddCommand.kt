/*
 * A no-argument function that passes the coupon carried by the intent to the cart model's
 * addCoupon and then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CouponAddCommand(
    val result: Any?,
    val presenter: ShoppingCartPresenter,
    val intent: CouponAddIntent
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        presenter.shoppingCartModel.addCoupon(intent.coupon)
        return result
    }
}
