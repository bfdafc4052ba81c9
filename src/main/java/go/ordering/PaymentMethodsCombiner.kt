/*
 * An RxJava Function3 that reduces a payment-method list, a Google Pay status and an authorized
 * flag to the methods left after filtering.
 */
package go.ordering

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import timber.log.Timber
import utils.GooglePayStatus
import utils.getFiltersPaymentType

class PaymentMethodsCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // Arguments must arrive as list, status and flag, in that order, or a cast throws
        // ClassCastException.
        val paymentMethods = t1 as List<PaymentMethod>
        val status = t2 as GooglePayStatus
        val authorized = t3 as Boolean

        Timber.d("paymentMethods = $paymentMethods")
        Timber.d("status = $status")

        val filter = getFiltersPaymentType(status, authorized)

        // Keeps methods whose type is absent from the filter. For example, types A and B with the
        // filter {B} leave only A.
        return paymentMethods.filter { it.type !in filter } as R
    }
}
