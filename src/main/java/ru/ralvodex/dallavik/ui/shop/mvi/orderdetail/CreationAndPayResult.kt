/*
 * Action carrying one OrderPaymentState.CreationAndPay value as its result field.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState

data class CreationAndPayResult(
    val result: OrderPaymentState.CreationAndPay
) : Action()
