/*
 * Manages the promotion_categories table through Room. save() writes a list of PromotionCategoryDB
 * rows with INSERT OR REPLACE, clear() deletes them all, and getAll() and getById() return RxJava
 * Singles that query only when subscribed and map the four columns back into PromotionCategoryDB.
 * Each write runs on the caller's thread inside one transaction. The reads differ on empty
 * results: getAll() yields an empty list, while getById() fails with EmptyResultSetException. The
 * inserter and delete statement share the RoomDatabase given to the constructor.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionCategoriesDao_Impl implements PromotionCategoriesDao {
  public final RoomDatabase __db;

  // Binds the four fields of a PromotionCategoryDB into the reusable INSERT statement, once for
  // each list element that save() passes in.
  public final PromotionCategoryInserter __insertionAdapterOfPromotionCategoryDB;

  public final PromotionCategoryDeleteStatement __preparedStmtOfClear;

  public PromotionCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionCategoryDB = new PromotionCategoryInserter(__db);
    this.__preparedStmtOfClear = new PromotionCategoryDeleteStatement(__db);
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends; releasing lets later clear()
    // calls reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows; on an empty table it affects zero rows and the transaction still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<PromotionCategoryDB>> getAll() {
    // No WHERE or ORDER BY, so every row comes back in SQLite's own order, and an empty table
    // yields an empty list.
    final String _sql = "select * from promotion_categories";
    // The pooled query is released only by finalize below, so it stays tied to this Single across
    // every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PromotionCategoryDB>>() {
      @Override
      public List<PromotionCategoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<PromotionCategoryDB> _result = new ArrayList<PromotionCategoryDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromotionCategoryDB _item;
            // id is a primitive int and is read without a null check; name, version and createdAt
            // are nullable and mapped to null when NULL.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item = new PromotionCategoryDB(_tmpId,_tmpName,_tmpVersion,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<PromotionCategoryDB> getById(final int categoryId) {
    final String _sql = "select * from promotion_categories where id = ?";
    // Sized for the single ? placeholder, which is bound at index 1 because SQLite numbers
    // arguments from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return RxRoom.createSingle(new Callable<PromotionCategoryDB>() {
      @Override
      public PromotionCategoryDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final PromotionCategoryDB _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result = new PromotionCategoryDB(_tmpId,_tmpName,_tmpVersion,_tmpCreatedAt);
          } else {
            _result = null;
          }
          // When no row has the requested id, e.g. getById(7) with no id 7 stored, the Single ends
          // with EmptyResultSetException instead of emitting null, which a Single cannot carry.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void save(List<PromotionCategoryDB> categories) {
    // Throws if called inside a Room suspending transaction, since this method uses the blocking
    // transaction API.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go through one transaction, so a failure on any of them rolls back the ones
      // already written. An empty list inserts nothing and still commits.
      __insertionAdapterOfPromotionCategoryDB.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed; all four columns map to plain string or numeric types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
