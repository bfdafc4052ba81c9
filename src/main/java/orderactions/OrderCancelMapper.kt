/*
 * Casts the incoming value and wraps it, unchanged, in an OrderCancelUpdated action for the order
 * detail flow.
 */
package orderactions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction

/**
 * Helper mapper to wrap state to domain update class
 */
@Suppress("UNCHECKED_CAST")
object OrderCancelMapper: (Any) -> Any {
    override fun invoke(t: Any): Any {
        // Erasure means only LceStateGeneric is checked; any other class throws
        // ClassCastException.
        val value = t as LceStateGeneric<OrderInfo, Throwable>
        return OrderDetailAction.OrderCancelUpdated(value)
    }
}
