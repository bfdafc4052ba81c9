/*
 * One refund, made of a message, a status and the refunded amount as a Double.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class RefundNM(
    val message: String,
    val refundedAmount: Double,
    val status: String
)
