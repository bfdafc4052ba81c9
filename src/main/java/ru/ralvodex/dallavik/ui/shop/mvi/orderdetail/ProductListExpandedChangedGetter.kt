/*
 * Reflective reference to the View property onProductListExpandedChanged: get casts its receiver
 * to OrderDetailScreen.View and returns that Observable, throwing ClassCastException for any other
 * receiver.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ProductListExpandedChangedGetter : kotlin.jvm.internal.PropertyReference1Impl(
    ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View::class.java,
    "onProductListExpandedChanged",
    "getOnProductListExpandedChanged()Lio/reactivex/Observable;",
    0
) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? =
        (receiver as ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.View).onProductListExpandedChanged
}
