package app.shop.actions3

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusAction

/**
 * Wraps any load state, unchanged, as an OrderPayStatusUpdated action.
 */
object OrderPayStatusMapper : Function1<LceStateGeneric<*>, PaymentStatusAction> {
    override fun invoke(p1: LceStateGeneric<*>): PaymentStatusAction {
        return PaymentStatusAction.OrderPayStatusUpdated(p1)
    }
}
