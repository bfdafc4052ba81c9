/*
 * Order payment status for display, with its deposited amount and refunds.
 */
package com.selsalix.ui_scan_and_go.step_two.models

data class OrderStatusUi(
    val bucketId: Int,
    val depositedAmount: Double,
    val messageOrUrl: String,
    val refunds: List<RefundUi>,
    val status: String
)
