/*
 * A shared SQL statement that deletes every row of the catalog table; clearCatalog acquires it,
 * runs it inside a transaction and releases it.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCatalogStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `catalog`";
    }

    public ClearCatalogStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
