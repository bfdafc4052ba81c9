/*
 * Reflective reference to the View property onCancelOrderClicked: get casts its receiver to
 * OrderDetailScreen.View and returns that Observable, throwing ClassCastException for any other
 * receiver.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object CancelOrderClickedGetter : kotlin.jvm.internal.PropertyReference1Impl(
    ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View::class.java,
    "onCancelOrderClicked",
    "getOnCancelOrderClicked()Lio/reactivex/Observable;",
    0
) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? =
        (receiver as ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View).onCancelOrderClicked
}
