/*
 * Zero-argument function that wraps pay.encrypted and pay.sign, in that order, into a
 * PaymentMethod.Wallet, pays the order with it through orderDetailModel, then returns value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessWalletPayCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter,
    val pay: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.WalletPay
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.orderDetailModel.payOrder(ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod.Wallet(this.pay.encrypted, this.pay.sign)); this.value }
}
