/*
 * Keeps shop partners in a local table through Room. add writes a batch and clear deletes every
 * row; both block the caller and each runs in its own transaction. fetch returns every row as a
 * Single that runs its query only when subscribed. All three share the one database handle.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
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

import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB;

/**
 * Room-backed implementation of PartnersDao over the `shop_partners` table.
 */
public final class PartnersDao_Impl implements PartnersDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PartnerDB> __insertionAdapterOfPartnerDB;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PartnersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnerDB = new EntityInsertionAdapter<PartnerDB>(__db) {
      @Override
      public String createQuery() {
        // If a row clashes with an existing row's key, SQLite deletes the old row before
        // inserting, so adding a partner that is already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `shop_partners` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDB value) {
        // Binding is 1-based and follows the column order of the query above. A null id or name is
        // bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from shop_partners";
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction. This returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<PartnerDB>> fetch() {
    final String _sql = "select * from shop_partners";
    // The query takes zero arguments. The pooled query object is kept until the callable is
    // finalized, so every subscription reruns the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PartnerDB>>() {
      @Override
      public List<PartnerDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the row count. An empty table gives an empty list, not an
          // error.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartnerDB _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new PartnerDB(_tmpId, _tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void add(final List<PartnerDB> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element's insert throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back the whole batch. For example, with three backdrops where the second fails, none
      // is stored.
      __insertionAdapterOfPartnerDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
