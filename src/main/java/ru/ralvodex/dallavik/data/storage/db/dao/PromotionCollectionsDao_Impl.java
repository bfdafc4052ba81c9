/*
 * Caches promotion collections through Room. save writes a batch and clear deletes all rows; both
 * block the caller and each runs in its own transaction. getAll returns every row as a lazy
 * Single. getById does the same for a single row, and its Single fails when no row has the given
 * id. The row-mapping code is written out separately in getAll and getById. A column change has to
 * be made in both places, as well as in the insert query and its binding.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB;

/**
 * Room-backed implementation of PromotionCollectionsDao over the `promotion_collections` table.
 */
public final class PromotionCollectionsDao_Impl implements PromotionCollectionsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PromotionCollectionDB> __insertionAdapterOfPromotionCollectionDB;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PromotionCollectionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionCollectionDB = new EntityInsertionAdapter<PromotionCollectionDB>(__db) {
      @Override
      public String createQuery() {
        // The five columns are bound by 1-based index in this order. A row whose key clashes with
        // a stored one is deleted and replaced.
        return "INSERT OR REPLACE INTO `promotion_collections` (`id`,`imageUrl`,`titleUrl`,`version`,`createdAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionCollectionDB value) {
        // The id is read through a primitive getter, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getTitleUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleUrl());
        }
        // version is nullable: a null is stored as SQL NULL, otherwise the Integer is unboxed and
        // widened to a long. For example, version 3 is bound as 3L.
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from promotion_collections";
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is taken before the transaction and released in finally after
    // endTransaction.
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
  public Single<List<PromotionCollectionDB>> getAll() {
    final String _sql = "select * from promotion_collections";
    // The query has no placeholders, so zero arguments are passed. The pooled query object stays
    // bound to this Single until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PromotionCollectionDB>>() {
      @Override
      public List<PromotionCollectionDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // An empty table gives an empty list, not an error.
          final List<PromotionCollectionDB> _result = new ArrayList<PromotionCollectionDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionCollectionDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTitleUrl;
            if (_cursor.isNull(_cursorIndexOfTitleUrl)) {
              _tmpTitleUrl = null;
            } else {
              _tmpTitleUrl = _cursor.getString(_cursorIndexOfTitleUrl);
            }
            // The isNull check keeps a stored NULL version as a null Integer instead of reading it
            // through getInt as a number.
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
            _item = new PromotionCollectionDB(_tmpId, _tmpImageUrl, _tmpTitleUrl, _tmpVersion, _tmpCreatedAt);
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
  public Single<PromotionCollectionDB> getById(final int id) {
    final String _sql = "select * from promotion_collections where id = ?";
    // The pooled query has one argument slot. The id is bound to placeholder 1 now, when the
    // Single is created, not when it is subscribed. For example, getById(7) runs the query with id
    // = 7 every time that Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<PromotionCollectionDB>() {
      @Override
      public PromotionCollectionDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final PromotionCollectionDB _result;
          // Only the first row is read. A filter on id is expected to match at most one row.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTitleUrl;
            if (_cursor.isNull(_cursorIndexOfTitleUrl)) {
              _tmpTitleUrl = null;
            } else {
              _tmpTitleUrl = _cursor.getString(_cursorIndexOfTitleUrl);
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
            _result = new PromotionCollectionDB(_tmpId, _tmpImageUrl, _tmpTitleUrl, _tmpVersion, _tmpCreatedAt);
          } else {
            _result = null;
          }
          // A missing id makes the Single fail with EmptyResultSetException instead of emitting
          // null. For example, getById(7) on a table without id 7 ends in onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void save(final List<PromotionCollectionDB> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any element's insert throws, endTransaction
      // rolls back every row from this call.
      __insertionAdapterOfPromotionCollectionDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so Room supplies no converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
