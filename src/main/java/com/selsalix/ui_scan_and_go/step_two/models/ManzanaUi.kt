/*
 * Basket figures for display, with each money amount required and only the product count optional.
 */
package com.selsalix.ui_scan_and_go.step_two.models

import java.math.BigDecimal

data class ManzanaUi(
    val numberOfProducts: Int?,
    val provisionalAmount: BigDecimal,
    val discount: BigDecimal,
    val payByBonuses: BigDecimal,
    val totalSum: BigDecimal // amount to be paid
)
