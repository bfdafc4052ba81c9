/*
 * Returns how many characters a quantity takes once formatted. PIECES quantities are rounded
 * half-down to an integer, and every other unit is rounded half-down to two decimals.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import java.text.DecimalFormat

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

class ProductMaxQuantityLengthMeasurerImpl @Inject constructor(

) : ProductMaxQuantityLengthMeasurer {

    /**
     * Both fraction limits are 2, so 1.5 prints as 1.50 (length 4) and 3 as 3.00 (length 4). With
     * grouping off, 12345 stays 12345.00 (length 8).
     */
    private val decimalFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    private val wholeFormat = DecimalFormat().apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
        isGroupingUsed = false
    }

    override fun invoke(
        productUnitType: ProductUnitType,
        quantity: BigDecimal
    ): Int {
        val string = if (productUnitType == ProductUnitType.PIECES) {
            val processedQuantity = quantity.setScale(
                0,
                BigDecimal.ROUND_HALF_DOWN
            )
            wholeFormat.format(processedQuantity)
        } else {
            val processedQuantity = quantity
                .setScale(2, BigDecimal.ROUND_HALF_DOWN)
            decimalFormat.format(processedQuantity)
        }
        return string.length
    }
}
