/*
 * Models how an order payment ended: paying an order that already exists, or creating an order and
 * then paying for it.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

sealed class OrderPaymentState {
    data class PayOnlySuccess(
        val paymentMethod: PaymentMethod,
        val result: OrderPayResult
    ) : OrderPaymentState()

    sealed class CreationAndPay : OrderPaymentState() {
        data class Success(
            val orderId: Int,
            val paymentMethod: PaymentMethod,
            val result: OrderPayResult
        ) : CreationAndPay()

        /**
         * Keeps the id of the order that was created, so a failed payment still refers to an
         * existing order.
         */
        data class PaymentError(
            val orderId: Int,
            val paymentMethod: PaymentMethod,
            val t: Throwable
        ) : CreationAndPay()
    }

    companion object {
        const val ERROR_SHIPPING_METHOD_UNAVAILABLE_CODE = "099"
    }
}
