/*
 * Zero-argument function that passes status.orderId and clicked.orderEvaluation to
 * orderDetailModel.setOrderEvaluationById, then returns the stored value. The order id is taken
 * from status, not from the clicked event.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessSendRatingClickedCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter,
    val status: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi.Status,
    val clicked: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.SendRatingClicked
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.setOrderEvaluationById(this.status.orderId, clicked.orderEvaluation); this.value }
}
