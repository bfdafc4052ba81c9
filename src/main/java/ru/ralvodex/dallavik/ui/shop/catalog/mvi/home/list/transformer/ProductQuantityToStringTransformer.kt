package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

/**
 * Formats a quantity for display in the given unit type.
 */
interface ProductQuantityToStringTransformer : (ProductUnitType, BigDecimal) -> String {
    override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal): String
}
