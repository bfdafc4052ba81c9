/*
 * Wraps any LceStateGeneric into Action.PaymentMethodsState, casting it to payment-method-list
 * content and a Throwable error. Erasure leaves the type arguments unchecked, so a mismatch
 * surfaces only where the list is read.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object PaymentMethodsStateMapper : Function1<LceStateGeneric<*, *>, Action> {

    override fun invoke(it: LceStateGeneric<*, *>): Action = @Suppress("UNCHECKED_CAST") Action.PaymentMethodsState(it as LceStateGeneric<List<PaymentMethod>, Throwable>)
}
