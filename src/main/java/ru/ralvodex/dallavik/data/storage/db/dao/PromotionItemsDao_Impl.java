/*
 * Stores and reads promotion items through one RoomDatabase that every method shares. Writes go
 * through a single insert-or-replace adapter that flattens each item into eight columns, turning
 * the data object and the button into text through two converter instances. Reads rebuild items
 * from the same columns using the reverse conversions. The three queries return RxJava Singles
 * that run only when subscribed, while save, clear and clearFavourites run at once on the calling
 * thread, each inside its own transaction. getById differs from the list queries: when no row
 * matches it fails instead of returning an empty result.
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

import db.Converters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import ru.ralvodex.dallavik.data.storage.db.convertor.ButtonDataConverter;
import ru.ralvodex.dallavik.data.storage.db.models.ButtonDataDB;
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB;

/**
 * Room-backed implementation of PromotionItemsDao over the `promotion_items` table. The local key is
 * assigned by SQLite when it is 0, and the item data and button are stored as JSON text.
 */
public final class PromotionItemsDao_Impl implements PromotionItemsDao {
  /**
   * Every query, shared statement and transaction in this class runs against this database, and
   * the constructor builds the adapter and both delete statements on it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by save for every list. It binds each item to the eight placeholders of
   * its insert statement, in column order.
   */
  public final EntityInsertionAdapter<PromotionItemDB> __insertionAdapterOfPromotionItemDB;

  /**
   * A compiled delete-all statement shared across calls. Each use must acquire it and then release
   * it, so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Follows the same acquire and release pattern as the delete-all statement, but removes only
   * rows whose isFavorite column holds 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearFavourites;

  /**
   * Converts the data object and the isFavorite flag in both directions. The one instance serves
   * the insert adapter and all three queries.
   */
  public final Converters __converters = new Converters();

  /**
   * Converts between ButtonDataDB and the text stored in the button column, in both directions.
   */
  public final ButtonDataConverter __buttonDataConverter = new ButtonDataConverter();

  public PromotionItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionItemDB = new EntityInsertionAdapter<PromotionItemDB>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound localId of 0 into NULL, so an item built with localId 0 is written
        // with no localId value of its own. Under OR REPLACE, a row that hits a uniqueness
        // conflict overwrites the existing row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `promotion_items` (`localId`,`id`,`data`,`version`,`favoriteVersion`,`isFavorite`,`button`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionItemDB value) {
        // Placeholder positions must match the column list: localId 1, id 2, data 3, version 4,
        // favoriteVersion 5, isFavorite 6, button 7, createdAt 8. Adding a column means changing
        // both the list and these bind calls.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        final String _tmp3;
        // A null data object skips the converter and goes in as SQL NULL, so conversion is
        // attempted only on an object that is present.
        if (value.getData() == null) {
          _tmp3 = null;
        } else {
          _tmp3 = __converters.jsonObjectToString(value.getData());
        }
        // The converted text is checked again, so a null string from the converter becomes SQL
        // NULL instead of being passed to bindString.
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        // version and favoriteVersion are nullable Integers. Null is bound as SQL NULL, and any
        // other value is unboxed and widened to long.
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getFavoriteVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFavoriteVersion());
        }
        // The isFavorite value goes through the converter and is bound as a number. The read side
        // reverses this with toBoolean.
        stmt.bindLong(6, __converters.fromListOfStrings(value.isFavorite()));
        final String _tmp7;
        // Unlike data, the button is handed to its converter with no null check first, so the
        // converter also receives null buttons.
        _tmp7 = __buttonDataConverter.jsonObjectToString(value.getButton());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
      }
    };
    // Deletes every row, favourites included, in a single statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from promotion_items";
      }
    };
    this.__preparedStmtOfClearFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from promotion_items where isFavorite = 1";
      }
    };
  }

  @Override
  public void clear() {
    // Room's guard runs before the statement is acquired, so a call it rejects leaves nothing to
    // release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // The statement is acquired before the transaction begins and released after it ends. The
    // finally block therefore returns it even when the delete throws, and without
    // setTransactionSuccessful the delete is rolled back.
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
  public void clearFavourites() {
    // Only favourites are removed: rows whose isFavorite holds any other value, including NULL,
    // stay in the table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavourites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavourites.release(_stmt);
    }
  }

  @Override
  public Single<List<PromotionItemDB>> getAll() {
    // Reads the whole table. An empty table yields an empty list, not an error.
    final String _sql = "select * from promotion_items";
    // The statement is acquired here but released only in the callable's finalize. It stays bound
    // and usable for every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PromotionItemDB>>() {
      @Override
      public List<PromotionItemDB> call() throws Exception {
        // Runs on whichever thread subscribes. The query happens at subscription time, not when
        // getAll is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFavoriteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteVersion");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // getCount sizes the list up front, so the loop adds rows without growing it.
          final List<PromotionItemDB> _result = new ArrayList<PromotionItemDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionItemDB _item;
            final long _tmpLocalId;
            // localId and id are primitives in the model, so they are read directly with no null
            // branch.
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final JSONObject _tmpData;
            final String _tmpDataRaw;
            // Each nullable column is tested with isNull first, because a plain get call has no
            // way to report NULL. A NULL data column therefore stays null and never reaches the
            // converter.
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataRaw = null;
            } else {
              _tmpDataRaw = _cursor.getString(_cursorIndexOfData);
            }
            if (_tmpDataRaw == null) {
              _tmpData = null;
            } else {
              _tmpData = __converters.stringToJSONObject(_tmpDataRaw);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Integer _tmpFavoriteVersion;
            if (_cursor.isNull(_cursorIndexOfFavoriteVersion)) {
              _tmpFavoriteVersion = null;
            } else {
              _tmpFavoriteVersion = _cursor.getInt(_cursorIndexOfFavoriteVersion);
            }
            final Boolean _tmpFavorite;
            final Integer _tmpFavoriteRaw;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpFavoriteRaw = null;
            } else {
              _tmpFavoriteRaw = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // The raw isFavorite value is passed to toBoolean even when it is NULL, so the
            // converter decides what a missing flag becomes.
            _tmpFavorite = __converters.toBoolean(_tmpFavoriteRaw);
            final ButtonDataDB _tmpButton;
            final String _tmpButtonRaw;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButtonRaw = null;
            } else {
              _tmpButtonRaw = _cursor.getString(_cursorIndexOfButton);
            }
            // The button text is likewise converted even when NULL, mirroring the write side,
            // which also converts the button with no null check.
            _tmpButton = __buttonDataConverter.stringToJSONObject(_tmpButtonRaw);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Arguments follow the constructor order: localId, id, data, version, favoriteVersion,
            // isFavorite, button, createdAt.
            _item = new PromotionItemDB(_tmpLocalId, _tmpId, _tmpData, _tmpVersion, _tmpFavoriteVersion, _tmpFavorite, _tmpButton, _tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both success and exception. The statement is not released
          // here, because later subscriptions still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing in finalize returns the statement to Room only once the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<PromotionItemDB> getById(final int id) {
    // The query filters on id, not localId, so more than one row may match.
    final String _sql = "select * from promotion_items where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<PromotionItemDB>() {
      @Override
      public PromotionItemDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFavoriteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteVersion");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final PromotionItemDB _result;
          // Only the first matching row is mapped. If two rows share id 5, the one SQLite returns
          // first is used and the other is ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final JSONObject _tmpData;
            final String _tmpDataRaw;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataRaw = null;
            } else {
              _tmpDataRaw = _cursor.getString(_cursorIndexOfData);
            }
            if (_tmpDataRaw == null) {
              _tmpData = null;
            } else {
              _tmpData = __converters.stringToJSONObject(_tmpDataRaw);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Integer _tmpFavoriteVersion;
            if (_cursor.isNull(_cursorIndexOfFavoriteVersion)) {
              _tmpFavoriteVersion = null;
            } else {
              _tmpFavoriteVersion = _cursor.getInt(_cursorIndexOfFavoriteVersion);
            }
            final Boolean _tmpFavorite;
            final Integer _tmpFavoriteRaw;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpFavoriteRaw = null;
            } else {
              _tmpFavoriteRaw = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpFavorite = __converters.toBoolean(_tmpFavoriteRaw);
            final ButtonDataDB _tmpButton;
            final String _tmpButtonRaw;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButtonRaw = null;
            } else {
              _tmpButtonRaw = _cursor.getString(_cursorIndexOfButton);
            }
            _tmpButton = __buttonDataConverter.stringToJSONObject(_tmpButtonRaw);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result = new PromotionItemDB(_tmpLocalId, _tmpId, _tmpData, _tmpVersion, _tmpFavoriteVersion, _tmpFavorite, _tmpButton, _tmpCreatedAt);
          } else {
            _result = null;
          }
          // An empty result makes the Single fail with an EmptyResultSetException carrying the
          // query text, since a Single cannot emit null.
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
  public Single<List<PromotionItemDB>> getFavourites() {
    // Uses the same row mapping as getAll, limited to rows storing 1 in isFavorite. When no row
    // matches, the result is an empty list, not an error.
    final String _sql = "select * from promotion_items where isFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PromotionItemDB>>() {
      @Override
      public List<PromotionItemDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfFavoriteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteVersion");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<PromotionItemDB> _result = new ArrayList<PromotionItemDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionItemDB _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final JSONObject _tmpData;
            final String _tmpDataRaw;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataRaw = null;
            } else {
              _tmpDataRaw = _cursor.getString(_cursorIndexOfData);
            }
            if (_tmpDataRaw == null) {
              _tmpData = null;
            } else {
              _tmpData = __converters.stringToJSONObject(_tmpDataRaw);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Integer _tmpFavoriteVersion;
            if (_cursor.isNull(_cursorIndexOfFavoriteVersion)) {
              _tmpFavoriteVersion = null;
            } else {
              _tmpFavoriteVersion = _cursor.getInt(_cursorIndexOfFavoriteVersion);
            }
            final Boolean _tmpFavorite;
            final Integer _tmpFavoriteRaw;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpFavoriteRaw = null;
            } else {
              _tmpFavoriteRaw = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpFavorite = __converters.toBoolean(_tmpFavoriteRaw);
            final ButtonDataDB _tmpButton;
            final String _tmpButtonRaw;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmpButtonRaw = null;
            } else {
              _tmpButtonRaw = _cursor.getString(_cursorIndexOfButton);
            }
            _tmpButton = __buttonDataConverter.stringToJSONObject(_tmpButtonRaw);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item = new PromotionItemDB(_tmpLocalId, _tmpId, _tmpData, _tmpVersion, _tmpFavoriteVersion, _tmpFavorite, _tmpButton, _tmpCreatedAt);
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
  public void save(final List<PromotionItemDB> list) {
    // The whole list is written in one transaction, so if any row fails, none of the list is kept.
    // An empty list commits with no rows written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionItemDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every converter this DAO uses is created in its own fields rather
   * than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
