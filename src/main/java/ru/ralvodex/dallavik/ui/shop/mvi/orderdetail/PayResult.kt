/*
 * Passes a payment state as an Action, held in LceStateGeneric with Throwable as its error type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState

data class PayResult(val state: LceStateGeneric<OrderPaymentState, Throwable>): Action()
