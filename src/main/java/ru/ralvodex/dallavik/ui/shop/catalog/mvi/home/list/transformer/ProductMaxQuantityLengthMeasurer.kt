package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

/**
 * Gives the number of characters that a quantity takes when shown in the given unit type.
 */
interface ProductMaxQuantityLengthMeasurer : (ProductUnitType, BigDecimal) -> Int {
    override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal): Int
}
