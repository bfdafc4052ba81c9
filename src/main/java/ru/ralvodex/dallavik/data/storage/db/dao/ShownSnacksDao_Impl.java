/*
 * Stores and reads records of shown snacks in the shown_snack_db table. add and clear write at
 * once, each in its own transaction, through an insertion adapter and a delete-all statement that
 * are created once per DAO. fetch returns a Single that reads the whole table into ShownSnackDB
 * objects when it is subscribed.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB;

public final class ShownSnacksDao_Impl implements ShownSnacksDao {
  public final RoomDatabase database;

  public final ShownSnacksInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement clearStatement;

  public ShownSnacksDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ShownSnacksInsertionAdapter(database);
    this.clearStatement = new ShownSnacksClearStatement(database);
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any item rolls back all of them.
   * Items with id 0 get a fresh id; the others replace any conflicting row.
   */
  @Override
  public void add(List<ShownSnackDB> snackIds) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(snackIds);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes every row. The shared statement is released in finally after the transaction ends,
   * even if the delete fails.
   */
  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(stmt);
    }
  }

  /**
   * Emits all rows in no fixed order, or an empty list for an empty table. The pooled query is
   * given back only when the callable is finalized.
   */
  @Override
  public Single<List<ShownSnackDB>> fetch() {
    final String _sql = "select * from shown_snack_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ShownSnackDB>> callable = new Callable<List<ShownSnackDB>>() {
      @Override
      public List<ShownSnackDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These names are lowercase, unlike those of the sets table; the lookup throws if a name
          // is absent, which fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSnackId = CursorUtil.getColumnIndexOrThrow(_cursor, "snack_id");
          final int _cursorIndexOfShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shown_timestamp");
          final List<ShownSnackDB> _result = new ArrayList<ShownSnackDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShownSnackDB _item;
            final int _tmpId;
            // All three columns are read as primitives, with no null checks.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSnack_id;
            _tmpSnack_id = _cursor.getInt(_cursorIndexOfSnackId);
            final long _tmpShown_timestamp;
            _tmpShown_timestamp = _cursor.getLong(_cursorIndexOfShownTimestamp);
            _item = new ShownSnackDB(_tmpId,_tmpSnack_id,_tmpShown_timestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    };
    return RxRoom.createSingle(callable);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
