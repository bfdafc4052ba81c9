/*
 * Runs the dynamic_text queries against the shared RoomDatabase. add writes a list through the
 * insert-or-replace adapter in one transaction. clearAll runs the shared delete statement.
 * fetchById reads at most one row. replace runs the interface's default replace body inside a
 * transaction, so its steps commit or roll back together.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb;

public final class DynamicTextDao_Impl implements DynamicTextDao {

    public final RoomDatabase database;
    public final DynamicTextDeleteStatement deleteStatement;
    public final DynamicTextInsertionAdapter insertionAdapter;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DynamicTextDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DynamicTextInsertionAdapter(database);
        this.deleteStatement = new DynamicTextDeleteStatement(database);
    }

    @Override
    public void add(List<DynamicTextsDb> elements) {
        // Rejects calls made from inside a coroutine-suspending transaction, which this blocking
        // method cannot join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction: if any row throws,
            // setTransactionSuccessful is skipped and none of the rows is kept. A later element
            // with a repeated id overwrites the earlier one.
            this.insertionAdapter.insert(elements);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // The compiled delete statement is borrowed from the shared pool and must be released in
        // the finally block, or later calls would build a new one.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public DynamicTextsDb fetchById(String id) {
        String str;
        // A null id binds SQL NULL, and `id = NULL` matches nothing, so fetchById(null) returns
        // null. Example: fetchById("a") finds the row ("a", "x") and returns DynamicTextsDb("a",
        // "x").
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from dynamic_text where id = ? limit 1", 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            DynamicTextsDb dynamicTextsDb = null;
            String string = null;
            // With no matching row the cursor is empty and the method returns null. The null
            // checks stay in place even though both columns are declared NOT NULL.
            if (query.moveToFirst()) {
                if (query.isNull(columnIndexOrThrow)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow);
                }
                if (!query.isNull(columnIndexOrThrow2)) {
                    string = query.getString(columnIndexOrThrow2);
                }
                dynamicTextsDb = new DynamicTextsDb(str, string);
            }
            return dynamicTextsDb;
        } finally {
            // Closing the cursor and releasing the query returns them to Room's pool even when
            // reading throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void replace(List<DynamicTextsDb> texts) {
        // The transaction here nests any transactions opened by add or clearAll inside the default
        // body, so they all commit only when this outer one succeeds.
        this.database.beginTransaction();
        try {
            DynamicTextDao.DefaultImpls.replace(this, texts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
