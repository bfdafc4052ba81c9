/*
 * A shared SQL statement that deletes the shopping_cart rows whose id equals its single parameter,
 * which the caller binds at index 1 before executing.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `shopping_cart` WHERE id = ?";
    }

    public DeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
