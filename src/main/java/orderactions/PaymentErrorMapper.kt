package orderactions

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * Helper class to wrap error into domain error object
 *
 * @property code number passed on to the payment error
 * @property paymentMethod payment method of this error
 */
@Suppress("UNCHECKED_CAST")
class PaymentErrorMapper(
    private val code: Int,
    private val paymentMethod: PaymentMethod
):Function<Any, Any> {
    /**
     * The code and method come from the constructor, and only the throwable comes from the input.
     * Input that is not a Throwable throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        val throwable = t as Throwable
        return OrderPaymentState.CreationAndPay.PaymentError(
            code,
            paymentMethod, throwable)
    }
}
