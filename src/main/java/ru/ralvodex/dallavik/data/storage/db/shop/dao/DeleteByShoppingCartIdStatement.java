/*
 * A shared SQL statement that deletes shopping_cart rows by shopping_cart_id; its one parameter is
 * bound at index 1, and rows with other cart ids stay.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByShoppingCartIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `shopping_cart` WHERE shopping_cart_id = ?";
    }

    public DeleteByShoppingCartIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
