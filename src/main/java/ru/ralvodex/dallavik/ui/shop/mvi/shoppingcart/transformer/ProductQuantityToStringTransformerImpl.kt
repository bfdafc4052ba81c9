/*
 * Formats a cart quantity for display. PIECES quantities are rounded half-down to an integer, and
 * other units are rounded half-down to two decimals.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import java.text.DecimalFormat

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

class ProductQuantityToStringTransformerImpl @Inject constructor(

) : ProductQuantityToStringTransformer {

    /**
     * A minimum of zero fraction digits drops trailing zeros, so 1.50 prints as 1.5 and 2.00 as 2.
     * The length measurer instead always pads to two digits.
     */
    private val decimalFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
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
    ): String {
        return if (productUnitType == ProductUnitType.PIECES) {
            // HALF_DOWN sends an exact half toward zero: 2.5 becomes 2, while 2.6 becomes 3.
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
    }
}
