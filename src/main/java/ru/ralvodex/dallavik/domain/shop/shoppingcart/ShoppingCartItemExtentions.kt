/*
 * Converts between a decimal quantity and a whole number of unit steps. getSteps divides a
 * quantity by a step, and recalculateQuantityByStep multiplies a step count back into a quantity,
 * rounded by unit type.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal
import java.math.RoundingMode

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

import timber.log.Timber

/**
 * Returns null when no unit's type equals currentType.
 */
fun ProductMeasureUnit.getProductUnit(): ProductUnit? {
  val currentType = this.currentType
  return this.units.find { unit -> unit.type == currentType }
}

fun BigDecimal.getSteps(step: BigDecimal): Int {
  // compareTo treats 0 and 0.00 alike, which equals would not. A zero step logs and yields 0
  // instead of dividing.
  return if (step.compareTo(BigDecimal.ZERO) == 0) {
    Timber.e("step is null")
    0
  } else {
    // For example, 1.25 / 0.5 = 2.5 rounds half up to 3 steps.
    this.divide(step, 0, BigDecimal.ROUND_HALF_UP).toInt()
  }
}

fun Int.recalculateQuantityByStep(productUnit: ProductUnit): BigDecimal {
  val step = productUnit.step
  val quantityDecimal = step.multiply(BigDecimal.valueOf(this.toLong()))
  // For example, step 0.25 × 3 = 0.75 stays 0.75, but a PIECES quantity is rounded to a whole
  // number.
  return if (productUnit.type == ProductUnitType.PIECES) quantityDecimal.setScale(0, RoundingMode.HALF_DOWN)
  else quantityDecimal.setScale(2, RoundingMode.HALF_DOWN)
}
