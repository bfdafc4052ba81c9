/*
 * Reflective reference to the View property onRepeatOrderClicked: get casts its receiver to
 * OrderDetailScreen.View and returns that Observable, throwing ClassCastException for any other
 * receiver.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object RepeatOrderClickedGetter : kotlin.jvm.internal.PropertyReference1Impl(
    ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View::class.java,
    "onRepeatOrderClicked",
    "getOnRepeatOrderClicked()Lio/reactivex/Observable;",
    0
) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? =
        (receiver as ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View).onRepeatOrderClicked
}
