/*
 * This is the only action type. It wraps a loading, content or error state for the order's payment
 * status, with the error as a string message.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus

data class PaymentStatusResult(val state: LceStateGeneric<OrderPayStatus, String>) : Action()
