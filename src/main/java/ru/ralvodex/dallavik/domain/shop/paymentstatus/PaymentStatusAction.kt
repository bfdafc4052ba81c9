/*
 * The only action the payment status model reduces: a new pay status load state that replaces the
 * stored one.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

sealed class PaymentStatusAction {
    data class OrderPayStatusUpdated(
        val lceState: LceStateGeneric<OrderPayStatus, Throwable>
    ) : PaymentStatusAction()
}
