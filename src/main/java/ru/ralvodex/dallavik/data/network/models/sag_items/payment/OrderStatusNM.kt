/*
 * Order status made of a bucket id, a deposited amount, a message, a status string and a list of
 * RefundNM entries.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class OrderStatusNM(
    val bucketId: Int,
    val depositedAmount: Double,
    val message: String,
    val refunds: List<RefundNM>,
    val status: String
)
