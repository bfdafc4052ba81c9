/*
 * Holds the reusable SQL that deletes every row of the purchases table; the purchases DAO's clear
 * acquires and releases it.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PurchaseDeleteAllStatement extends SharedSQLiteStatement {
    public PurchaseDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from purchases";
    }
}
