package domain.orders

import com.selsalix.domain_scan_and_go.payment.OrderStatusModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Wraps any LCE state, whatever its type argument, into a FetchedOrderStatus action.
 */
object OrderStatusMapper : (LceStateGeneric<*>) -> OrderStatusModelImpl.Action.FetchedOrderStatus {
    override fun invoke(result: LceStateGeneric<*>): OrderStatusModelImpl.Action.FetchedOrderStatus =
        OrderStatusModelImpl.Action.FetchedOrderStatus(result)
}
