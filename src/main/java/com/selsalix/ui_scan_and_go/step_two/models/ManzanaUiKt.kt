/*
 * Converts a ManzanaRes into ManzanaUi, taking the product count from the item list (null when
 * items is null) and rebuilding four bucket amounts as BigDecimal from their string form.
 */
package com.selsalix.ui_scan_and_go.step_two.models

import java.math.BigDecimal
import java.math.RoundingMode

import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

fun ManzanaRes.toUiModel(): ManzanaUi {
    return ManzanaUi(
        numberOfProducts = items?.size,
        provisionalAmount = bucket?.provisionalAmount?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal(0.0.toString()).setScale(2, RoundingMode.HALF_EVEN),
        discount = bucket?.discountAmount?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal(0.0.toString()).setScale(2, RoundingMode.HALF_EVEN),
        payByBonuses = bucket?.payByBonus?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal(0.0.toString()).setScale(2, RoundingMode.HALF_EVEN),
        totalSum = bucket?.amountPaid?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal(0.0.toString()).setScale(2, RoundingMode.HALF_EVEN)
    )
}
