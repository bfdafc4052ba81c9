/*
 * Fixed Google Pay parameters: country, currency, environment, card networks, authentication
 * methods and gateway name, read by GPayUtil when it builds its JSON requests.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.googlepay

object GPayConstants {

    const val COUNTRY_CODE = "RU"
    const val CURRENCY_CODE = "RUB"

    //WalletConstants.ENVIRONMENT_PRODUCTION
    const val PAYMENTS_ENVIRONMENT = 1

    val SUPPORTED_NETWORKS = listOf(
        "AMEX",
        "JCB",
        "MASTERCARD",
        "VISA"
    )

    val SUPPORTED_METHODS = listOf(
        "CRYPTOGRAM_3DS"
    )

    const val PAYMENT_GATEWAY_TOKENIZATION_NAME = "sberbank"
}
