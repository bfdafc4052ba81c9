/*
 * Zero-argument function that asks the presenter's orderDetailModel to refresh its state, then
 * returns the stored value unchanged as its result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessRefreshStateCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.refreshState(); this.value }
}
