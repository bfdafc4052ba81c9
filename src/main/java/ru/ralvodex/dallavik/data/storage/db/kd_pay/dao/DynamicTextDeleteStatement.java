/*
 * Supplies the delete of every dynamic_text row as a SharedSQLiteStatement, which compiles the SQL
 * once and reuses it across acquire and release calls.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DynamicTextDeleteStatement extends SharedSQLiteStatement {
    public DynamicTextDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from dynamic_text";
    }
}
