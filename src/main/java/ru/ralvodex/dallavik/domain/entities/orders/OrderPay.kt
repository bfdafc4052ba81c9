/*
 * Models paying for an order as a closed set of variants, one per payment method kind, so a when
 * over OrderPay can be exhaustive. Each variant overrides id and paymentMethod and narrows the
 * method to its matching PaymentMethod subtype, so pairing a variant with the wrong method fails
 * to compile.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class OrderPay(open val id: Int, open val paymentMethod: PaymentMethod) {
    data class Card(
        override val id: Int,
        override val paymentMethod: PaymentMethod.Card
    ) : OrderPay(id, paymentMethod)

    data class BindedCard(
        override val id: Int,
        override val paymentMethod: PaymentMethod.BindedCard
    ) : OrderPay(id, paymentMethod)

    /**
     * This is the only variant that carries data beyond id and paymentMethod.
     */
    data class GooglePay(
        val token: String,
        override val id: Int,
        override val paymentMethod: PaymentMethod.GooglePay
    ) : OrderPay(id, paymentMethod)

    data class CardOnDelivery(
        override val id: Int,
        override val paymentMethod: PaymentMethod.CardOnDelivery
    ) : OrderPay(id, paymentMethod)

    data class Sbp(
        override val id: Int,
        override val paymentMethod: PaymentMethod.Sbp
    ) : OrderPay(id, paymentMethod)

    data class Wallet(
        override val id: Int,
        override val paymentMethod: PaymentMethod.Wallet
    ) : OrderPay(id, paymentMethod)
}
