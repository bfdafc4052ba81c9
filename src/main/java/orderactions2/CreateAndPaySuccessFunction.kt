/*
 * RxJava mapper that turns a payment result into a CreationAndPay.Success state. It pairs the
 * result with the order id and payment method fixed at construction, so each instance describes
 * one order.
 */
package orderactions2

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

class CreateAndPaySuccessFunction(
    val orderId: Int,
    val paymentMethod: PaymentMethod
) : Function<OrderPayResult, OrderPaymentState> {

    override fun apply(it: OrderPayResult): OrderPaymentState =
    OrderPaymentState.CreationAndPay.Success(
        orderId,
        paymentMethod,
        it
    )
}
