/*
 * Action wrapping the load state of an order's payment status, with Throwable as its error type.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

data class PaymentStatusResult(
  val state: LceStateGeneric<OrderPayStatus, Throwable>
) : Action()
