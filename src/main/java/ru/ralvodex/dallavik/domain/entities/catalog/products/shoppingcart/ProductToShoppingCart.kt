/*
 * Pairs a product id with a measure unit type and a BigDecimal quantity.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart

import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

data class ProductToShoppingCart(
    val productId: Int,
    val measureUnitType: ProductUnitType,
    val quantity: BigDecimal
)
