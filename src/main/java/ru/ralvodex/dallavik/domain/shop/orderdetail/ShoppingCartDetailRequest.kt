/*
 * Closed set of requests for the cart detail logic: refresh, pay with a payment method and
 * optional token, or unbind a saved card by its id.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class ShoppingCartDetailRequest {
    object RefreshState : ShoppingCartDetailRequest()

    data class PayOrder(
        val paymentMethod: PaymentMethod,
        val gPayToken: String?
    ) : ShoppingCartDetailRequest()

    data class UnbindCard(
        val bindedCardId: String
    ) : ShoppingCartDetailRequest()
}
