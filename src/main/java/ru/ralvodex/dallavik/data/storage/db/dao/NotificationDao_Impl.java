/*
 * Keeps received notifications in the local `notifications` table and tracks which ones are read
 * through the integer read column, 0 while unread and 1 once marked. insert adds or replaces rows,
 * markRead and markAllRead set read to 1, removeSingle and clear delete rows, and fetchAll,
 * fetchUnreadCount and isRead read them back. Each write acquires its shared statement, runs it in
 * its own transaction and releases it. The two counting queries return plain ints, while fetchAll
 * delays its query until the Single is subscribed.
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

import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB;

/**
 * Room-backed implementation of NotificationDao over the `notifications` table. The count and read
 * flag queries run synchronously on the calling thread.
 */
public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Database that every statement and transaction of this DAO runs on.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a notification that clashes with a stored one on a
   * unique key overwrites it, read flag included: a re-sent row with read 0 makes a read
   * notification unread again.
   */
  public final EntityInsertionAdapter<NotificationDB> __insertionAdapterOfNotificationDB;

  /**
   * Each of these shared statements is compiled once and reused; every use must acquire it and
   * then release it after running.
   */
  public final SharedSQLiteStatement __preparedStmtOfRemoveSingle;

  public final SharedSQLiteStatement __preparedStmtOfMarkRead;

  public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDB = new EntityInsertionAdapter<NotificationDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notifications` (`id`,`receiver`,`sent`,`read`,`type`,`custom_fields`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReceiver() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceiver());
        }
        if (value.getSent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSent());
        }
        // read is a primitive int and is always bound as a number; the text fields are bound as
        // NULL when absent.
        stmt.bindLong(4, value.getRead());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getCustom_fields() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustom_fields());
        }
      }
    };
    this.__preparedStmtOfRemoveSingle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from notifications where id = ?";
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update notifications set read = 1 where id = ?";
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update notifications set read = 1";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from notifications";
      }
    };
  }

  @Override
  public void insert(final List<NotificationDB> models) {
    // All rows go in one transaction, so a failure partway through keeps none of them, and an
    // empty list changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationDB.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSingle(final String id) {
    // Throws if a suspending transaction is open, since this delete blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSingle.acquire();
    // A null id is bound as NULL; because `id = NULL` is never true in SQL, removeSingle(null)
    // deletes no row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction commits the change; without it the delete is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be reused even when the delete throws.
      __preparedStmtOfRemoveSingle.release(_stmt);
    }
  }

  @Override
  public void markRead(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
    // The same NULL rule holds here: markRead(null) marks no row as read.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkRead.release(_stmt);
    }
  }

  @Override
  public void markAllRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    __db.beginTransaction();
    try {
      // Sets read to 1 on every row, including rows that are already read.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every stored notification, so the unread count drops to 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int fetchUnreadCount() {
    // count(id) counts only rows whose id is not NULL, so a row stored with a NULL id never adds
    // to this total.
    final String _sql = "select count(id) from notifications where read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs at once, and the statement is released with the cursor in finally because
    // nothing uses it afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row reads as 0.
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isRead(final String id) {
    // Returns the read value of the first matching row; limit 1 keeps a duplicate id from adding
    // rows.
    final String _sql = "select notifications.read from notifications where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row reads as 0.
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // An unknown or null id also gives 0, the same value as an unread row, so this result alone
      // cannot tell the two apart.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<NotificationDB>> fetchAll() {
    final String _sql = "select * from notifications";
    // Acquired when fetchAll is called and released only in finalize, so the Single can be
    // subscribed again and runs the query each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NotificationDB>>() {
      @Override
      public List<NotificationDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustom_fields = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fields");
          final List<NotificationDB> _result = new ArrayList<NotificationDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationDB _item;
            final String _tmpId;
            // Every column is read without a NULL check, and read comes back as an int.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpReceiver;
            _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
            final String _tmpSent;
            _tmpSent = _cursor.getString(_cursorIndexOfSent);
            final int _tmpRead;
            _tmpRead = _cursor.getInt(_cursorIndexOfRead);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpCustom_fields;
            _tmpCustom_fields = _cursor.getString(_cursorIndexOfCustom_fields);
            // Five of the six values are Strings, so if NotificationDB's constructor parameters
            // were reordered, this call would swap them without any type error.
            _item = new NotificationDB(_tmpId, _tmpReceiver, _tmpSent, _tmpRead, _tmpType, _tmpCustom_fields);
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

  /**
   * No type converters are needed, since the columns map to Strings and one int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
