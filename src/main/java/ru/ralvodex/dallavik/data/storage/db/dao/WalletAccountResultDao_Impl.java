/*
 * Keeps a wallet account result, together with the place it was cached from, in a Room table,
 * converting both values to text with two dedicated converters. add and clearAll each run in their
 * own transaction. fetch returns the first row as an RxJava Single, and replace wraps the
 * interface's default body in an outer transaction.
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

import ru.ralvodex.dallavik.data.storage.db.convertor.WalletAccountCacheFromConverter;
import ru.ralvodex.dallavik.data.storage.db.convertor.WalletAccountResultConverter;
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB;
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult;

/**
 * Room-backed implementation of WalletAccountResultDao over the `wallet_account_result` table; the
 * result and its origin are stored as JSON text, and an id of 0 lets SQLite assign the key.
 */
public final class WalletAccountResultDao_Impl implements WalletAccountResultDao {
  public final RoomDatabase __db;

  /**
   * Binds the id and the two converted text values to the three placeholders of the insert
   * statement.
   */
  public final EntityInsertionAdapter<WalletAccountResultDB> __insertionAdapterOfWalletAccountResultDB;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Converts WalletAccountResult to and from the text in the walletAccountResult column.
   */
  public final WalletAccountResultConverter __walletAccountResultConverter = new WalletAccountResultConverter();

  /**
   * Converts the CacheFrom value to and from the text in the cacheFrom column.
   */
  public final WalletAccountCacheFromConverter __walletAccountCacheFromConverter = new WalletAccountCacheFromConverter();

  public WalletAccountResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletAccountResultDB = new EntityInsertionAdapter<WalletAccountResultDB>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, and any other id is written as given. Under OR REPLACE,
        // a row that hits a uniqueness conflict overwrites the existing row.
        return "INSERT OR REPLACE INTO `wallet_account_result` (`id`,`walletAccountResult`,`cacheFrom`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletAccountResultDB value) {
        stmt.bindLong(1, value.getId());
        final String _tmp2;
        // Both values go through their converters with no null check first. A null string from
        // either converter is bound as SQL NULL.
        _tmp2 = __walletAccountResultConverter.walletAccountResultToJson(value.getWalletAccountResult());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        final String _tmp3;
        _tmp3 = __walletAccountCacheFromConverter.walletAccountCacheFromToJson(value.getCacheFrom());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from wallet_account_result";
      }
    };
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, even when the
    // delete throws.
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
  public void add(final WalletAccountResultDB wallet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row is written in its own transaction. If the insert throws,
      // setTransactionSuccessful is skipped and the row is rolled back.
      __insertionAdapterOfWalletAccountResultDB.insert(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<WalletAccountResultDB> fetch() {
    // limit 1 takes whichever row SQLite returns first. With more than one stored row, no order by
    // fixes which one that is.
    final String _sql = "select * from wallet_account_result limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<WalletAccountResultDB>() {
      @Override
      public WalletAccountResultDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletAccountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAccountResult");
          final int _cursorIndexOfCacheFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheFrom");
          final WalletAccountResultDB _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final WalletAccountResult _tmpWalletAccountResult;
            final String _tmpWalletAccountResultRaw;
            // A NULL column reaches the converter as null, so the converter decides what a missing
            // result becomes. The cacheFrom column is handled the same way.
            if (_cursor.isNull(_cursorIndexOfWalletAccountResult)) {
              _tmpWalletAccountResultRaw = null;
            } else {
              _tmpWalletAccountResultRaw = _cursor.getString(_cursorIndexOfWalletAccountResult);
            }
            _tmpWalletAccountResult = __walletAccountResultConverter.jsonToWalletAccountResult(_tmpWalletAccountResultRaw);
            final WalletAccountResultDB.CacheFrom _tmpCacheFrom;
            final String _tmpCacheFromRaw;
            if (_cursor.isNull(_cursorIndexOfCacheFrom)) {
              _tmpCacheFromRaw = null;
            } else {
              _tmpCacheFromRaw = _cursor.getString(_cursorIndexOfCacheFrom);
            }
            _tmpCacheFrom = __walletAccountCacheFromConverter.jsonToWalletAccountCacheFrom(_tmpCacheFromRaw);
            _result = new WalletAccountResultDB(_tmpId, _tmpWalletAccountResult, _tmpCacheFrom);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException instead of emitting,
          // so callers must handle that error when nothing is cached.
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
        // The statement is released only when the callable is finalized, so every subscription
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void replace(final WalletAccountResult wallet, final WalletAccountResultDB.CacheFrom cacheFrom) {
    __db.beginTransaction();
    try {
      // The interface's default body runs inside one transaction, so clearing and adding commit or
      // roll back together.
      WalletAccountResultDao.DefaultImpls.replace(this, wallet, cacheFrom);
      // If the default body throws, this line is skipped and endTransaction rolls back everything
      // the body wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because both converters this DAO uses are created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
