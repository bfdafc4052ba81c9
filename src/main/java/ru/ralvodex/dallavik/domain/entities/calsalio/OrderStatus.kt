/*
 * Holds one bucket's order status, deposited amount, message and any refunds.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class OrderStatus(
    val bucketId: Int,
    val depositedAmount: Double,
    val message: String,
    val refunds: List<Refund>,
    val status: String
)
