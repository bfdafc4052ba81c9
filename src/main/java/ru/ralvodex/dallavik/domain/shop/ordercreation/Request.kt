/*
 * Defines each request the order-creation flow can make as one sealed hierarchy, so a when over
 * Request can be exhaustive; fetches without input are singleton objects.
 */
package ru.ralvodex.dallavik.domain.shop.ordercreation

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

sealed class Request {
    object FetchShoppingCart : Request()
    object FetchCustomers : Request()
    object FetchReplacementOptions : Request()

    data class ChangeAddressAndReplacementOption(
        val type: String,
        val description: String?,
        val minPackage: Boolean,
        val address: ShippingAddress?
    ) : Request()

    data class ChangeCustomer(val customer: Customer): Request()

    object FetchPaymentMethods: Request()
    /**
     * gPayToken is nullable, so a payment request may carry the payment method alone, with no
     * token.
     */
    data class PayOrder(val paymentMethod: PaymentMethod, val gPayToken: String?) : Request()

    data class UnbindCard(val id: String): Request()
}
