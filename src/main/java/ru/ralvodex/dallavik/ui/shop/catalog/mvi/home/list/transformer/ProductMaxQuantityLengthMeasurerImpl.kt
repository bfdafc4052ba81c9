/*
 * Measures how many characters a quantity takes once formatted, presumably so that layout space
 * can be sized. Pieces are rounded half-down to whole numbers. Weights are rounded half-down to
 * exactly two decimals and always printed with both digits. The resulting string length is the
 * result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

class ProductMaxQuantityLengthMeasurerImpl @Inject constructor() : ProductMaxQuantityLengthMeasurer {
    private val wholeFormat = DecimalFormat().apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
        isGroupingUsed = false
    }

    private val fractionFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal): Int {
        val string = if (productUnitType == ProductUnitType.PIECES) {
            // HALF_DOWN sends ties downward: 2.5 pieces become 2, length 1.
            val number = quantity.setScale(0, RoundingMode.HALF_DOWN)
            wholeFormat.format(number)
        } else {
            // Two fixed decimals keep the separator and both digits: 1.005 becomes 1.00, giving
            // "1.00", length 4.
            val number = quantity.setScale(2, RoundingMode.HALF_DOWN)
            fractionFormat.format(number)
        }

        return string.length
    }
}
