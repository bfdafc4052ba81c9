/*
 * Caches profile levels in one table through Room. addAll writes a list and clear deletes every
 * row; both block the caller and each runs in its own transaction. fetchAll returns every row as a
 * lazy Single. A caller that wants a full refresh must call clear and then addAll itself, because
 * no method combines the two. Between those calls, a fetchAll sees an empty table.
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

import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB;

/**
 * Room-backed implementation of ProfileLevelsDao over the `profile_levels` table.
 */
public final class ProfileLevelsDao_Impl implements ProfileLevelsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProfileLevelDB> __insertionAdapterOfProfileLevelDB;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ProfileLevelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileLevelDB = new EntityInsertionAdapter<ProfileLevelDB>(__db) {
      @Override
      public String createQuery() {
        // Each level is written as five text columns in this order. A row whose key clashes with a
        // stored one is replaced.
        return "INSERT OR REPLACE INTO `profile_levels` (`levelId`,`levelName`,`levelAccumulation`,`logoUrl`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileLevelDB value) {
        // Each nullable getter is bound as SQL NULL when absent, using the same 1-based index as
        // its column in the query above.
        if (value.getLevelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLevelId());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLevelName());
        }
        if (value.getLevelAccumulation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevelAccumulation());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from profile_levels";
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally. This returns it for reuse even if the delete fails.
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
  public Single<List<ProfileLevelDB>> fetchAll() {
    final String _sql = "select * from profile_levels";
    // The query has no placeholders, so zero arguments are passed. The pooled query is released
    // only when the callable is finalized, so each subscription runs the same SQL again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProfileLevelDB>>() {
      @Override
      public List<ProfileLevelDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfLevelAccumulation = CursorUtil.getColumnIndexOrThrow(_cursor, "levelAccumulation");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is presized to the row count. An empty table gives an empty list, not an
          // error.
          final List<ProfileLevelDB> _result = new ArrayList<ProfileLevelDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileLevelDB _item;
            final String _tmpLevelId;
            // levelId, levelName and levelAccumulation are read with getString directly.
            _tmpLevelId = _cursor.getString(_cursorIndexOfLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            final String _tmpLevelAccumulation;
            _tmpLevelAccumulation = _cursor.getString(_cursorIndexOfLevelAccumulation);
            final String _tmpLogoUrl;
            // logoUrl and description are checked with isNull first, so a stored NULL reaches the
            // constructor as null.
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The arguments follow the column order of the insert query: id, name, accumulation,
            // logo URL, description.
            _item = new ProfileLevelDB(_tmpLevelId, _tmpLevelName, _tmpLevelAccumulation, _tmpLogoUrl, _tmpDescription);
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
  public void addAll(final List<ProfileLevelDB> levels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any insert throws, none of the levels in this
      // call are kept.
      __insertionAdapterOfProfileLevelDB.insert(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so Room needs no converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
