/*
 * Zero-argument function that passes the captured payment method straight to
 * orderDetailModel.payOrder, with no token argument, then returns the stored value unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessPayClickedCommand2(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter,
    val method: ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.payOrder(this.method); this.value }
}
