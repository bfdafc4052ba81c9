/*
 * Models the payment methods a cart can use as a closed set of variants, each fixing its
 * PaymentMethodType through the superclass constructor, so callers can switch exhaustively on
 * subclasses or read type.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

sealed class PaymentMethod(open val type: PaymentMethodType) {
    data class Card(
        val returnUrl: String,
        val failUrl: String?
    ) : PaymentMethod(PaymentMethodType.CARD)

    data class Wallet(
        val encrypted: String?,
        val sign: String?
    ) : PaymentMethod(PaymentMethodType.WALLET)

    data class GooglePay(val merchantId: String) : PaymentMethod(PaymentMethodType.GOOGLE_PAY)
    data class BindedCard(
        val bindingId: String,
        val maskedPan: String,
        val expiryDate: String,
        val cardIssuingNetworkType: CardIssuingNetworkType
    ) : PaymentMethod(PaymentMethodType.BINDED_CARD)

    /**
     * Objects rather than data classes because these methods carry no data, so one shared instance
     * serves each.
     */
    object CardOnDelivery : PaymentMethod(PaymentMethodType.CARD_ON_DELIVERY)

    object Sbp: PaymentMethod(PaymentMethodType.SBP)
}
