/*
 * A Parcelable set of BigDecimal quantity limits (minimum, maximum, step) for one unit type, plus
 * its weight per step.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.unit

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductUnit(
    val maxQuantity: BigDecimal,
    val minQuantity: BigDecimal,
    val step: BigDecimal,
    val type: ProductUnitType,
    val weightByStep: BigDecimal
) : Parcelable
