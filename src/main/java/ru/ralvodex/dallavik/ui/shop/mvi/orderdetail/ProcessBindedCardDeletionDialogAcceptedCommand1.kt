/*
 * Zero-argument function that asks the presenter's orderDetailModel to unbind the card identified
 * by accepted.bindingId, then returns the stored value unchanged as its result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessBindedCardDeletionDialogAcceptedCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter,
    val accepted: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.BindedCardDeletionDialogAccepted
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.unbindCard(accepted.bindingId); this.value }
}
