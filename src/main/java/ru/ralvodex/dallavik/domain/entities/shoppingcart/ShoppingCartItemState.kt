package ru.ralvodex.dallavik.domain.entities.shoppingcart

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

/**
 * quantity counts currentType units; BigDecimal allows fractional quantities.
 */
data class ShoppingCartItemState (
        val id: Int,
        val currentType: ProductUnitType,
        val quantity: BigDecimal
)
