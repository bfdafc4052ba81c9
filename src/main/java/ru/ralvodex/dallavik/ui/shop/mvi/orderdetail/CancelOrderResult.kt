/*
 * Action wrapping one LceStateGeneric over OrderInfo and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo

/**
 * As a data class, two results with equal state compare equal.
 */
data class CancelOrderResult(
    val state: LceStateGeneric<OrderInfo, String>
) : Action()
