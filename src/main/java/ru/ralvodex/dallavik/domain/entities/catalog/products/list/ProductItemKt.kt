package ru.ralvodex.dallavik.domain.entities.catalog.products.list

import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

/**
 * The product as a cart item not in the cart yet (empty id), available, in the given [quantity]
 * of its current unit; none by default.
 */
fun ProductItem.toCartItem(quantity: BigDecimal = BigDecimal.ZERO): CartItem = CartItem(
    id = CartItem.CART_ITEM_EMPTY_ID,
    productId = id,
    name = name,
    cartProductUnit = measureUnit,
    image = image,
    quantity = quantity,
    price = price,
    isAvailable = true,
    isAlcohol = isAlcohol
)
