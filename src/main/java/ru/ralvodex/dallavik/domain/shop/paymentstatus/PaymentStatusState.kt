/*
 * Payment status model state: the latest pay status load state, null until a refresh emits.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

data class PaymentStatusState(
    val orderPayStatus: LceStateGeneric<OrderPayStatus, Throwable>? = null
)
