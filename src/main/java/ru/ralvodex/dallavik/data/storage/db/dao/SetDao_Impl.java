/*
 * Reads and writes rows of the sets table as SetDB objects on one RoomDatabase. The writes, insert
 * and clear, run at once on the caller's thread, each in its own transaction. They use an
 * insertion adapter and a delete statement that the constructor builds once. The reads, getById
 * and fetchAll, bind their query at once but return a Single. Its callable opens a cursor, maps
 * each row column by column into SetDB and closes the cursor when the Single is subscribed.
 * Columns are found by name on each run, so the mapping does not depend on the table's column
 * order.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import ru.ralvodex.dallavik.data.storage.db.models.SetDB;

public final class SetDao_Impl implements SetDao {
  /**
   * The one database that the adapter, the delete statement and every query use; all transactions
   * begin and end here.
   */
  public final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE used by insert and lives as long as the DAO, so its compiled
   * statement can be reused across calls.
   */
  public final SetInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement clearStatement;

  public SetDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SetInsertionAdapter(database);
    this.clearStatement = new SetClearStatement(database);
  }

  /**
   * Writes the whole list in one transaction. If any row fails, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so none of the list is kept. Rows that conflict with
   * existing ones are replaced instead of rejected. An empty list just opens and commits a
   * transaction with no writes.
   */
  @Override
  public void insert(List<SetDB> models) {
    // Checks that this blocking write is not made from inside a suspending transaction, before any
    // work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(models);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes every row of sets in one transaction. The statement is acquired before the transaction
   * and released in finally after it ends, so the shared statement is handed back even when the
   * delete throws.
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
   * Looks up one set by Id. The Single emits the first matching row, or fails with
   * EmptyResultSetException naming the SQL when none match. A null id is bound as SQL NULL, and
   * since Id = NULL is never true in SQL, that case always fails the same way.
   */
  @Override
  public Single<SetDB> getById(String id) {
    final String _sql = "select * from sets where Id = ?";
    // Pooled query with one bind slot. It is given back only in the callable's finalize, so it
    // stays bound for every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Callable<SetDB> callable = new Callable<SetDB>() {
      @Override
      public SetDB call() throws Exception {
        // Runs when the Single is subscribed, not when getById is called.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column is resolved by name; a missing name throws and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
          final int _cursorIndexOfCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "Campaigns");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "Partners");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
          final int _cursorIndexOfLogoUrlBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrlBanner");
          final int _cursorIndexOfLogoUrlSet = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrlSet");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final SetDB _result;
          // Only the first row is read, so any further rows with the same Id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Priority is a primitive long and is read with no null check; every other column maps
            // to a nullable String.
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            final String _tmpCampaigns;
            if (_cursor.isNull(_cursorIndexOfCampaigns)) {
              _tmpCampaigns = null;
            } else {
              _tmpCampaigns = _cursor.getString(_cursorIndexOfCampaigns);
            }
            final String _tmpPartners;
            if (_cursor.isNull(_cursorIndexOfPartners)) {
              _tmpPartners = null;
            } else {
              _tmpPartners = _cursor.getString(_cursorIndexOfPartners);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpLogoUrlBanner;
            if (_cursor.isNull(_cursorIndexOfLogoUrlBanner)) {
              _tmpLogoUrlBanner = null;
            } else {
              _tmpLogoUrlBanner = _cursor.getString(_cursorIndexOfLogoUrlBanner);
            }
            final String _tmpLogoUrlSet;
            if (_cursor.isNull(_cursorIndexOfLogoUrlSet)) {
              _tmpLogoUrlSet = null;
            } else {
              _tmpLogoUrlSet = _cursor.getString(_cursorIndexOfLogoUrlSet);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // These arguments must stay in this order. Several adjacent ones are Strings, so a
            // swap would still compile but put values in the wrong fields.
            _result = new SetDB(_tmpId,_tmpPriority,_tmpCampaigns,_tmpPartners,_tmpName,_tmpLogoUrl,_tmpLogoUrlBanner,_tmpLogoUrlSet,_tmpDescription);
          } else {
            _result = null;
          }
          // Turns a missing row into an error, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back only when the callable is garbage-collected, so it stays
      // usable for each subscription.
      @Override
      public final void finalize() {
        _statement.release();
      }
    };
    return RxRoom.createSingle(callable);
  }

  /**
   * Emits every row of sets as a list, in whatever order SQLite returns them, since the query has
   * no ORDER BY. An empty table gives an empty list, not an error.
   */
  @Override
  public Single<List<SetDB>> fetchAll() {
    final String _sql = "select * from sets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<SetDB>> callable = new Callable<List<SetDB>>() {
      @Override
      public List<SetDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
          final int _cursorIndexOfCampaigns = CursorUtil.getColumnIndexOrThrow(_cursor, "Campaigns");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "Partners");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
          final int _cursorIndexOfLogoUrlBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrlBanner");
          final int _cursorIndexOfLogoUrlSet = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrlSet");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          // Sized to the row count up front to avoid regrowth; for example, 12 rows give a
          // capacity of 12.
          final List<SetDB> _result = new ArrayList<SetDB>(_cursor.getCount());
          // The cursor starts before the first row, so each pass maps exactly one row and an empty
          // cursor skips the loop.
          while(_cursor.moveToNext()) {
            final SetDB _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            final String _tmpCampaigns;
            if (_cursor.isNull(_cursorIndexOfCampaigns)) {
              _tmpCampaigns = null;
            } else {
              _tmpCampaigns = _cursor.getString(_cursorIndexOfCampaigns);
            }
            final String _tmpPartners;
            if (_cursor.isNull(_cursorIndexOfPartners)) {
              _tmpPartners = null;
            } else {
              _tmpPartners = _cursor.getString(_cursorIndexOfPartners);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpLogoUrlBanner;
            if (_cursor.isNull(_cursorIndexOfLogoUrlBanner)) {
              _tmpLogoUrlBanner = null;
            } else {
              _tmpLogoUrlBanner = _cursor.getString(_cursorIndexOfLogoUrlBanner);
            }
            final String _tmpLogoUrlSet;
            if (_cursor.isNull(_cursorIndexOfLogoUrlSet)) {
              _tmpLogoUrlSet = null;
            } else {
              _tmpLogoUrlSet = _cursor.getString(_cursorIndexOfLogoUrlSet);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new SetDB(_tmpId,_tmpPriority,_tmpCampaigns,_tmpPartners,_tmpName,_tmpLogoUrl,_tmpLogoUrlBanner,_tmpLogoUrlSet,_tmpDescription);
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

  /**
   * No type converters are needed because every column is a plain string or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
