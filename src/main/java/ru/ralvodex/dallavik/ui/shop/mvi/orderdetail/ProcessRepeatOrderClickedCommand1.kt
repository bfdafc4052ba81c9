/*
 * Zero-argument function that calls cloneToCart on the presenter's orderDetailModel, then returns
 * the stored value unchanged as its result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessRepeatOrderClickedCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.cloneToCart(); this.value }
}
