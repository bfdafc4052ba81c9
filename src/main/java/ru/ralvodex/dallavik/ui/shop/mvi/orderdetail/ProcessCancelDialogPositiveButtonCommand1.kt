/*
 * Zero-argument function that tells the presenter's orderDetailModel to cancel the order, then
 * returns the stored value unchanged as its result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessCancelDialogPositiveButtonCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.cancelOrder(); this.value }
}
