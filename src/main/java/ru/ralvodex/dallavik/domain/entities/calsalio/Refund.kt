/*
 * Holds one refund's amount, status and message, as listed in OrderStatus refunds.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class Refund(
    val message: String,
    val refundedAmount: Double,
    val status: String
)
