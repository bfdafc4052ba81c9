/*
 * Converts a cart quantity to display text. Pieces are rounded half-down to a whole number.
 * Weights are rounded half-down to two decimals and then printed without trailing zeros. Grouping
 * is off in both formatters, so large values have no thousands separators.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

class ProductQuantityToStringTransformerImpl @Inject constructor(

) : ProductQuantityToStringTransformer {
    private val wholeFormat = DecimalFormat().apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
        isGroupingUsed = false
    }

    /**
     * Unlike the measurer's two fixed decimals, a minimum of zero drops trailing zeros: 1.50
     * prints as "1.5" and 2.00 as "2".
     */
    private val fractionFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal): String {
        return if (productUnitType == ProductUnitType.PIECES) {
            // With ties going down, 2.5 gives "2" and 2.6 gives "3".
            val number = quantity.setScale(0, RoundingMode.HALF_DOWN)
            wholeFormat.format(number)
        } else {
            val number = quantity.setScale(2, RoundingMode.HALF_DOWN)
            fractionFormat.format(number)
        }
    }
}
