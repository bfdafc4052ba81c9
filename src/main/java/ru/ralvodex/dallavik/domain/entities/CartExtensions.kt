/*
 * Sums the weight of cart items. Weight-type units count the quantity itself; others multiply by
 * step and weightByStep. For example, quantity 3, step 1 and weightByStep 0.5 give 1.5.
 */
package ru.ralvodex.dallavik.domain.entities

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

fun List<CartItem>.calculateWeight(): Float {
    var result = 0F
    forEach { item ->
        val unit = item.cartProductUnit.units.firstOrNull { it.type == item.cartProductUnit.currentType } ?: item.cartProductUnit.units.first()

        val currentWeight = if (unit.type == ProductUnitType.WEIGHT)
            item.quantity.toFloat()
        else
            item.quantity.toFloat() * (unit.step.toFloat() * unit.weightByStep.toFloat())
        result += currentWeight
    }
    return result
}
