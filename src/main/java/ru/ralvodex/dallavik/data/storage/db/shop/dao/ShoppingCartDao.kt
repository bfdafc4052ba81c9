/*
 * Stores shopping carts with their cart items through Room. fetch emits once, and getLive re-emits
 * whenever the queried tables change. replace and clear each delete a cart's items and then the
 * cart row inside one transaction, and replace then inserts the new cart and its items, so a whole
 * cart is swapped at once.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartWithItemsDB

@Dao
abstract class ShoppingCartDao {
    @Query("SELECT * FROM `shopping_cart` WHERE id = :id")
    @Transaction
    abstract fun fetch(id: Int): Single<ShoppingCartWithItemsDB>

    /**
     * Returning a list lets a missing cart come through as an empty list rather than no emission
     * or an error.
     */
    @Query("SELECT * FROM `shopping_cart` WHERE id = :id")
    @Transaction
    abstract fun getLive(id: Int): Observable<List<ShoppingCartWithItemsDB>>

    @Query("DELETE FROM `shopping_cart` WHERE id = :id")
    abstract fun deleteById(id: Int)

    /**
     * Items are deleted before the cart row and inserted after it, so rows absent from model.items
     * are dropped; a failing insert rolls back the deletes too.
     */
    @Transaction
    open fun replace(model: ShoppingCartWithItemsDB) {
        clearCartItems(model.shoppingCartDB.id)
        clearShoppingCart(model.shoppingCartDB.id)
        insertShoppingCart(model.shoppingCartDB)
        insertCartItem(model.items)
    }

    @Transaction
    open fun clear(shopId: Int) {
        clearCartItems(shopId)
        clearShoppingCart(shopId)
    }

    /**
     * REPLACE overwrites a row that has the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShoppingCart(model: ShoppingCartDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCartItem(model: List<CartItemDB>)

    @Query("DELETE FROM `shopping_cart` WHERE shopping_cart_id = :id")
    abstract fun clearShoppingCart(id: Int)

    @Query("DELETE FROM `cart_item` where shopping_cart_creator_id = :parentId")
    abstract fun clearCartItems(parentId: Int)
}
