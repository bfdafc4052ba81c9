/*
 * Contract for editing cart quantities: parsing typed input, stepping up or down, and converting a
 * quantity between product units. The first two return a QuantityResult; conversion returns a
 * plain BigDecimal.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit

interface QuantityChanger {
    fun change(quantity: String, cartProductUnit: ProductMeasureUnit, oldQuantity: BigDecimal): QuantityResult
    fun changeType(oldQuantity: BigDecimal, oldProductUnit: ProductUnit, newProductUnit: ProductUnit): BigDecimal
    fun incrementByStep(
        inverse: Boolean,
        cartProductUnit: ProductMeasureUnit,
        oldQuantity: BigDecimal
    ): QuantityResult
}
