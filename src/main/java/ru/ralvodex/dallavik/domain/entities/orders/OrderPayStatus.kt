/*
 * Reports an order's payment state together with its exact BigDecimal amount.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import java.math.BigDecimal

data class OrderPayStatus(
    val orderId: Int,
    val amount: BigDecimal,
    val type: OrderPayStatusType
)
