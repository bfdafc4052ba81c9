/*
 * RxJava mapper that turns a payment failure's Throwable into a CreationAndPay.PaymentError state.
 * The state carries the order id and payment method given at construction alongside the error.
 */
package orderactions2

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

class PaymentErrorFunction(
    val orderId: Int,
    val paymentMethod: PaymentMethod
) : Function<Throwable, OrderPaymentState> {

    override fun apply(it: Throwable): OrderPaymentState =
    OrderPaymentState.CreationAndPay.PaymentError(
        orderId,
        paymentMethod,
        it
    )
}
