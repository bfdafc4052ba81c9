/*
 * Singleton mapping function that wraps an order status state in a FetchedOrderStatus action, so
 * it can be passed wherever a function of that shape is expected.
 */
package domain.orders

import com.selsalix.domain_scan_and_go.payment.OrderStatusModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

/**
 * Wraps an order status LCE state into a FetchedOrderStatus action.
 */
object OrderStatusMapper : (LceStateGeneric<OrderStatus, Throwable>) -> OrderStatusModelImpl.Action.FetchedOrderStatus {
    /**
     * Does not inspect the state. Every input, whatever its variant, becomes a new action holding
     * it unchanged.
     */
    override fun invoke(result: LceStateGeneric<OrderStatus, Throwable>): OrderStatusModelImpl.Action.FetchedOrderStatus =
        OrderStatusModelImpl.Action.FetchedOrderStatus(result)
}
