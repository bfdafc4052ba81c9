/*
 * Pairs an order id with its payment method and two nullable URLs, either of which may be absent.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

data class OrderPayResult(
    val orderId: Int,
    val paymentMethod: PaymentMethod,
    val formUrl: String?,
    val sbpUrl: String?
)
