/*
 * Combines a payment-method list, a GooglePayStatus and a flag, and returns only the methods whose
 * type is not in the exclusion collection built from the status and flag.
 */
package app.dialogs

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import timber.log.Timber
import utils.GooglePayStatus
import utils.getFiltersPaymentType

class PaymentMethodFilter :
   Function3<List<PaymentMethod>, GooglePayStatus, Boolean, List<PaymentMethod>> {
   override fun apply(
      t1: List<PaymentMethod>,
      t2: GooglePayStatus,
      t3: Boolean
   ): List<PaymentMethod> {
      Timber.d("paymentMethods = " + t1)
      Timber.d("status = " + t2)
      // Each method is kept in input order unless its type appears here, so an empty input list
      // yields an empty result.
      val filtersPaymentType = getFiltersPaymentType(t2, t3)
      val paymentMethods = mutableListOf<PaymentMethod>()
      for (paymentMethod in t1) {
         if (!filtersPaymentType.contains(paymentMethod.type)) {
            paymentMethods.add(paymentMethod)
         }
      }
      return paymentMethods
   }
}
