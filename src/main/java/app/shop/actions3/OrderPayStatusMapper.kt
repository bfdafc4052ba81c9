/*
 * Stateless singleton that wraps an order payment LCE state unchanged in
 * PaymentStatusAction.OrderPayStatusUpdated, so status states can be mapped straight into actions.
 */
package app.shop.actions3

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusAction
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

object OrderPayStatusMapper : Function1<LceStateGeneric<OrderPayStatus, Throwable>, PaymentStatusAction> {
    override fun invoke(state: LceStateGeneric<OrderPayStatus, Throwable>): PaymentStatusAction {
        return PaymentStatusAction.OrderPayStatusUpdated(state)
    }
}
