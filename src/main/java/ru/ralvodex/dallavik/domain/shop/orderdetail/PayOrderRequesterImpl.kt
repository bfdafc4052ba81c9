/*
 * Turns a requested payment method into the matching OrderPay variant and hands it to
 * OrderRepository. Each PaymentMethod subtype maps one-to-one to an OrderPay subtype that carries
 * the order id and the method itself.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.shop.OrderRepository
import javax.inject.Inject

class PayOrderRequesterImpl @Inject constructor(
    private val orderRepository: OrderRepository
) : PayOrderRequester {
    override fun payOrder(
        id: Int,
        paymentMethod: PaymentMethod,
        gPayToken: String?
    ): Single<OrderPayResult> {
        // The when is used as an expression with no else branch, so every PaymentMethod subtype
        // needs its own branch here. For GooglePay, a null gPayToken makes the !! throw
        // NullPointerException synchronously, before any Single exists, instead of as a Single
        // error.
        val pay = when (paymentMethod) {
            is PaymentMethod.Card -> OrderPay.Card(
                id,
                paymentMethod
            )
            is PaymentMethod.GooglePay -> OrderPay.GooglePay(
                gPayToken!!,
                id,
                paymentMethod
            )
            is PaymentMethod.BindedCard -> OrderPay.BindedCard(
                id,
                paymentMethod
            )
            is PaymentMethod.CardOnDelivery -> OrderPay.CardOnDelivery(
                id,
                paymentMethod
            )
            is PaymentMethod.Sbp -> OrderPay.Sbp(
                id,
                paymentMethod
            )
            is PaymentMethod.Wallet -> OrderPay.Wallet(
                id,
                paymentMethod
            )
        }

        // Nothing here subscribes, so the payment only runs when the caller subscribes to the
        // returned Single.
        return orderRepository.payOrder(pay)
    }
}
