/*
 * Wraps a payment state as OrderPayed with its content cast to OrderPaymentState; only the outer
 * LceStateGeneric type is checked at runtime.
 */
package orders

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.shop.go.Action

object OrderPayedMapper : (LceStateGeneric<*, *>) -> Action {
    override fun invoke(payedOrderState: LceStateGeneric<*, *>): Action {
        return Action.OrderPayed(payedOrderState as LceStateGeneric<OrderPaymentState, Throwable>)
    }
}
