/*
 * Wraps an OrderPaymentState.PayOnlySuccess value so it can be passed as an Action.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState

data class PayOnlyResult(val result: OrderPaymentState.PayOnlySuccess): Action()
