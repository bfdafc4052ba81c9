package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

/**
 * Formats a cart quantity for display in the given unit type.
 */
interface ProductQuantityToStringTransformer : (ProductUnitType, BigDecimal) -> String {
    override fun invoke(productUnitType: ProductUnitType, quantity: BigDecimal): String
}
