/*
 * Applies cart quantity edits. Typed text is parsed or a stepped value is computed, then
 * toQuantityResult measures the value in steps of the unit and clamps it between the unit's
 * minimum and maximum. change and incrementByStep return Error when the measure unit yields no
 * ProductUnit.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit

class QuantityChangerImpl @Inject constructor(
    private val formatter: QuantityFormatter
) : QuantityChanger {

    override fun change(quantity: String, cartProductUnit: ProductMeasureUnit, oldQuantity: BigDecimal): QuantityResult {
        val productUnit = cartProductUnit.getProductUnit() ?: return QuantityResult.Error
        // The formatter accepts only '.' as the decimal separator, so "2,5" must become "2.5"
        // before parsing.
        val newRawValue = quantity.replace(',', '.')
        return formatter(newRawValue).toQuantityResult(productUnit)
    }

    override fun incrementByStep(inverse: Boolean, cartProductUnit: ProductMeasureUnit, oldQuantity: BigDecimal): QuantityResult {
        val productUnit = cartProductUnit.getProductUnit() ?: return QuantityResult.Error
        val step = productUnit.step
        // inverse subtracts one step, e.g. with step 0.5, 1.5 becomes 1.0; otherwise it becomes
        // 2.0.
        val newQuantity = if (inverse) oldQuantity.minus(step) else oldQuantity.plus(step)
        return newQuantity.toQuantityResult(productUnit)
    }

    override fun changeType(
        oldQuantity: BigDecimal,
        oldProductUnit: ProductUnit,
        newProductUnit: ProductUnit
    ): BigDecimal {
        // The result is not clamped to the new unit's limits, unlike toQuantityResult.
        return oldQuantity.getSteps(oldProductUnit.step)
            .recalculateQuantityByStep(newProductUnit)
    }

    private fun BigDecimal?.toQuantityResult(unit: ProductUnit): QuantityResult {
        val step = unit.step
        val maxQuantity = unit.maxQuantity
        val minQuantity = unit.minQuantity

        val maxQtyStep = maxQuantity.getSteps(step)
        val minQuantityStep = minQuantity.getSteps(step)
        // A null parse result falls back to the minimum, so unreadable input yields an Update
        // rather than Error.
        val quantitySteps = this?.getSteps(step) ?: minQuantityStep

        // Below the minimum the item is to be removed, and Delete still carries the minimum
        // quantity.
        return if (quantitySteps < minQuantityStep) {
            QuantityResult.Delete(minQuantityStep.recalculateQuantityByStep(unit))
        } else if (quantitySteps >= maxQtyStep) {
            QuantityResult.Update(maxQtyStep.recalculateQuantityByStep(unit))
        } else {
            QuantityResult.Update(quantitySteps.recalculateQuantityByStep(unit))
        }
    }
}
