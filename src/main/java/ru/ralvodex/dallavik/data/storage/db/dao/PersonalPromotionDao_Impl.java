/*
 * Caches promotion banners as rows keyed by a position type, with the banner set stored as JSON
 * text. add and clearAll block the caller, each in its own transaction. replace nests the
 * interface's default body in one outer transaction. fetch returns a single WalletBannersDb as a
 * lazy Single. That Single fails when the table is empty instead of yielding null.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsConverter;
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb;

/**
 * Room-backed implementation of PersonalPromotionDao over the `personal_promotions_banner` table;
 * the banners are stored as one JSON text per position type.
 */
public final class PersonalPromotionDao_Impl implements PersonalPromotionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WalletBannersDb> __insertionAdapterOfWalletBannersDb;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * This converter is used in both directions: toJson when binding the banners column and fromJson
   * when reading it.
   */
  public final KdPayPromotionsConverter __kdPayPromotionsConverter = new KdPayPromotionsConverter();

  public PersonalPromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletBannersDb = new EntityInsertionAdapter<WalletBannersDb>(__db) {
      @Override
      public String createQuery() {
        // Storing a second object with the same key replaces the first instead of failing.
        return "INSERT OR REPLACE INTO `personal_promotions_banner` (`positionType`,`banners`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletBannersDb value) {
        if (value.getPositionType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPositionType());
        }
        final String _tmp2;
        // A null JSON result is bound as SQL NULL in the banners column.
        _tmp2 = __kdPayPromotionsConverter.toJson(value.getBanners());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from personal_promotions_banner";
      }
    };
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void add(final WalletBannersDb bannersDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletBannersDb.insert(bannersDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final WalletBannersDb bannersDB) {
    // This runs without the suspending-transaction check used by add and clearAll. The inner
    // calls' transactions nest inside this one, so they commit only when this one ends
    // successfully.
    __db.beginTransaction();
    try {
      // The interface's default body runs inside one transaction, so clearing and adding commit or
      // roll back together.
      PersonalPromotionDao.DefaultImpls.replace(this, bannersDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<WalletBannersDb> fetch() {
    final String _sql = "select * from personal_promotions_banner";
    // The query has no placeholders, so zero arguments are passed. It selects every row, but only
    // one is read below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<WalletBannersDb>() {
      @Override
      public WalletBannersDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionType");
          final int _cursorIndexOfBanners = CursorUtil.getColumnIndexOrThrow(_cursor, "banners");
          final WalletBannersDb _result;
          // Only the first row is turned into a result. With several position types stored and no
          // ORDER BY, which row comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpPositionType;
            _tmpPositionType = _cursor.getString(_cursorIndexOfPositionType);
            final WalletBannersDb.Items _tmpBanners;
            final String _tmpBannersRaw;
            if (_cursor.isNull(_cursorIndexOfBanners)) {
              _tmpBannersRaw = null;
            } else {
              _tmpBannersRaw = _cursor.getString(_cursorIndexOfBanners);
            }
            _tmpBanners = __kdPayPromotionsConverter.fromJson(_tmpBannersRaw);
            _result = new WalletBannersDb(_tmpPositionType, _tmpBanners);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException rather than emit
          // null. Subscribers must handle that error to treat an empty cache as "no banners".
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

  /**
   * Returns an empty list, so Room supplies no converter classes. The banner converter is created
   * directly as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
