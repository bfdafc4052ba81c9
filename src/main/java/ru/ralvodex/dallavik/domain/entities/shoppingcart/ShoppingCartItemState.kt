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

/**
 * The item as sent to the cart update: its id, the unit it is counted in now, and its quantity.
 */
fun CartItem.toShoppingCartItemState(): ShoppingCartItemState =
        ShoppingCartItemState(id, cartProductUnit.currentType, quantity)
