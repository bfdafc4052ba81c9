/*
 * One refund on an order, with its message, amount and status.
 */
package com.selsalix.ui_scan_and_go.step_two.models

data class RefundUi(
    val message: String,
    val refundedAmount: Double,
    val status: String
)
