/*
 * Loads a cart together with the CartItemDB rows whose shopping_cart_creator_id matches the cart's
 * id, not its shoppingCartId.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.Embedded
import androidx.room.Relation

data class ShoppingCartWithItemsDB(
    @Embedded
    val shoppingCartDB: ShoppingCartDB,

    @Relation(parentColumn = "id", entityColumn = "shopping_cart_creator_id")
    val items: List<CartItemDB>

)
