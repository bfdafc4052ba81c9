/*
 * Lists the payment method kinds, each with a string code exposed through type, and maps each kind
 * to a separate event name through toEvent.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

enum class PaymentMethodType(private val code: String) {
    CARD("card"),
    WALLET("wallet_fc"),
    GOOGLE_PAY("google_pay"),
    BINDED_CARD("binded_card"),
    CARD_ON_DELIVERY("card_on_delivery"),
    SBP("sbp"),
    UNKNOWN("unknown");

    val type: String
        get() = code
}

/**
 * The event name can differ from the code, for example BINDED_CARD yields "card" while CARD yields
 * "new_card".
 */
internal fun PaymentMethodType.toEvent() : String {
    return when(this) {
        PaymentMethodType.CARD -> "new_card"
        PaymentMethodType.WALLET -> "wallet_fc"
        PaymentMethodType.GOOGLE_PAY -> "Google_Pay"
        PaymentMethodType.BINDED_CARD -> "card"
        PaymentMethodType.CARD_ON_DELIVERY -> "\u0441ourier"
        PaymentMethodType.SBP -> "fast_payment_system"
        PaymentMethodType.UNKNOWN -> ""
    }
}
