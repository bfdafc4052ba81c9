/*
 * Wraps any LceStateGeneric into Action.CustomersState, casting it to customer-list content and a
 * Throwable error. Erasure leaves the type arguments unchecked, so a mismatch surfaces only where
 * the content is read.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object CustomersStateMapper : Function1<LceStateGeneric<*, *>, Action> {

    override fun invoke(it: LceStateGeneric<*, *>): Action = @Suppress("UNCHECKED_CAST") Action.CustomersState(it as LceStateGeneric<List<Customer>, Throwable>)
}
