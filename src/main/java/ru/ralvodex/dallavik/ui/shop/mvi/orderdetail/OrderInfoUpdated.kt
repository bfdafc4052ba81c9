/*
 * Action carrying order components, a total already formatted as a String, an optional payment
 * method, and pay and cancel availability flags.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import go.common.PaymentMethodUi

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

data class OrderInfoUpdated(
    val components: List<OrderComponentUi>,
    val total: String,
    val paymentMethodUi: PaymentMethodUi?,
    val isPayAvailable: Boolean,
    val isCancelAvailable: Boolean
) : Action()
