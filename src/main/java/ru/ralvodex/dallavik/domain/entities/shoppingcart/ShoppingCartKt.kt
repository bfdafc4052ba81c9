/*
 * Extension checks on a cart that scan its items for any alcoholic item or any unavailable one.
 */
@file:JvmName("ShoppingCartKt")

package ru.ralvodex.dallavik.domain.entities.shoppingcart

import ru.ralvodex.base.core.util.isNotNull

fun ShoppingCart.containsAlcohol(): Boolean =
    items?.find { it.isAlcohol }.isNotNull()

fun ShoppingCart.containsUnavailable(): Boolean =
    items?.find { !it.isAvailable }.isNotNull()
