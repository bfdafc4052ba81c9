/*
 * A shared SQL statement that deletes every row of simple_category_item and leaves catalog rows
 * untouched; clearSimpleCategories runs it inside a transaction.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSimpleCategoriesStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `simple_category_item`";
    }

    public ClearSimpleCategoriesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
