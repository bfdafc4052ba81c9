/*
 * Holds a shared cart's items, which Moshi reads from "items".
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import models.shoppingcart.CartItemsNM

data class SharedCartResponseNM(
    val items: List<CartItemsNM>
)
