/*
 * Stores and reads the bonus history rows kept in the local `bonuses` table. add writes a whole
 * list in one transaction with insert-or-replace, fetch returns every row as a Single that queries
 * when subscribed, and clear deletes every row. The insert adapter, the shared delete statement
 * and both read paths all work on the one RoomDatabase given to the constructor, and each write
 * opens and commits its own transaction.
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

import ru.ralvodex.dallavik.data.storage.db.models.BonusDB;

/**
 * Room-backed implementation of BonusesDao over the `bonuses` table.
 */
public final class BonusesDao_Impl implements BonusesDao {
  /**
   * Database that every statement and transaction of this DAO runs on.
   */
  public final RoomDatabase __db;

  /**
   * Writes BonusDB rows with INSERT OR REPLACE, so a row that clashes with a stored one on a
   * unique key replaces it instead of failing the insert.
   */
  public final EntityInsertionAdapter<BonusDB> __insertionAdapterOfBonusDB;

  /**
   * One compiled delete-all statement reused across calls; each use must acquire it and release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public BonusesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBonusDB = new EntityInsertionAdapter<BonusDB>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow this column order, and bind below must fill them in the
        // same order.
        return "INSERT OR REPLACE INTO `bonuses` (`id`,`dateCreated`,`plusBonuses`,`minusBonuses`,`chequeId`,`campaignName`,`partnerId`,`actualStart`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BonusDB value) {
        // Each field is bound as SQL NULL when absent, so a null never reaches bindString;
        // positions 1 to 8 match the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateCreated());
        }
        if (value.getPlusBonuses() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlusBonuses());
        }
        if (value.getMinusBonuses() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMinusBonuses());
        }
        if (value.getChequeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChequeId());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCampaignName());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPartnerId());
        }
        if (value.getActualStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActualStart());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from bonuses";
      }
    };
  }

  @Override
  public void clear() {
    // Throws if a suspending transaction is open, since this delete blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits the delete; without it
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<BonusDB>> fetch() {
    final String _sql = "select * from bonuses";
    // Acquired once when fetch is called, not per subscription, and released only in finalize
    // below, so the same Single can be subscribed many times and runs the query again each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BonusDB>>() {
      @Override
      public List<BonusDB> call() throws Exception {
        // The query runs here on each subscription and always yields a list, which is empty when
        // the table has no rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws and fails
          // the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfPlusBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "plusBonuses");
          final int _cursorIndexOfMinusBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "minusBonuses");
          final int _cursorIndexOfChequeId = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeId");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfActualStart = CursorUtil.getColumnIndexOrThrow(_cursor, "actualStart");
          final List<BonusDB> _result = new ArrayList<BonusDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BonusDB _item;
            final String _tmpId;
            // id and partnerId are read directly, while every other column is checked for NULL
            // first.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpPlusBonuses;
            if (_cursor.isNull(_cursorIndexOfPlusBonuses)) {
              _tmpPlusBonuses = null;
            } else {
              _tmpPlusBonuses = _cursor.getString(_cursorIndexOfPlusBonuses);
            }
            final String _tmpMinusBonuses;
            if (_cursor.isNull(_cursorIndexOfMinusBonuses)) {
              _tmpMinusBonuses = null;
            } else {
              _tmpMinusBonuses = _cursor.getString(_cursorIndexOfMinusBonuses);
            }
            final String _tmpChequeId;
            if (_cursor.isNull(_cursorIndexOfChequeId)) {
              _tmpChequeId = null;
            } else {
              _tmpChequeId = _cursor.getString(_cursorIndexOfChequeId);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final String _tmpPartnerId;
            _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            final String _tmpActualStart;
            if (_cursor.isNull(_cursorIndexOfActualStart)) {
              _tmpActualStart = null;
            } else {
              _tmpActualStart = _cursor.getString(_cursorIndexOfActualStart);
            }
            // All eight values are Strings, so if BonusDB's constructor parameters were reordered,
            // this call would swap fields without any type error.
            _item = new BonusDB(_tmpId, _tmpDateCreated, _tmpPlusBonuses, _tmpMinusBonuses, _tmpChequeId, _tmpCampaignName, _tmpPartnerId, _tmpActualStart);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when reading a row throws.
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
  public void add(final List<BonusDB> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, none is kept, and an empty list
      // commits no change.
      __insertionAdapterOfBonusDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, since every column maps to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
