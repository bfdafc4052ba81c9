/*
 * Zero-argument function that pays the order through orderDetailModel with the GooglePay method
 * and the token of a successful result, then returns value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessGooglePayResultCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter,
    val pay: ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod.GooglePay,
    val result: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.GooglePayResult
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    /**
     * result must be GooglePayResult.Success; any other subtype fails the cast with
     * ClassCastException, so payOrder is never reached.
     */
    override fun invoke() = run { this.presenter.orderDetailModel.payOrder(this.pay, (result as
            ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.GooglePayResult.Success).token); this.value }
}
