/*
 * A shared SQL statement that removes every cart_item row whose shopping_cart_creator_id matches
 * the one parameter bound at index 1, leaving the shopping_cart table unchanged.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartItemsByCreatorIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `cart_item` where shopping_cart_creator_id = ?";
    }

    public DeleteCartItemsByCreatorIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
