/*
 * Caches tickets in a Room database. insert writes a list of twelve-column rows in one
 * transaction, fetch reads rows back as an RxJava Single ordered by ActualEnd, and clear deletes
 * either one type or every row. Both fetch and clear take a nullable type, and null widens the
 * match rather than matching a NULL column. Reads keep SQL NULL as Java null in the nullable
 * columns and rebuild each TicketDB in the same column order the insert adapter writes.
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

import ru.ralvodex.dallavik.data.storage.db.models.TicketDB;

/**
 * Room-backed implementation of TicketsDao over the `tickets` table. The type argument appears twice in
 * each query, so it is bound to both placeholders.
 */
public final class TicketsDao_Impl implements TicketsDao {
  public final RoomDatabase __db;

  /**
   * Binds each TicketDB to the twelve placeholders. On the write side every field is nullable, and
   * null is bound as SQL NULL.
   */
  public final EntityInsertionAdapter<TicketDB> __insertionAdapterOfTicketDB;

  /**
   * A shared delete statement that takes the type twice. It is acquired and released around each
   * clear call.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public TicketsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketDB = new EntityInsertionAdapter<TicketDB>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the order bind uses for placeholders 1 to 12. Adding a column
        // means updating both this list and the bind calls.
        return "INSERT OR REPLACE INTO `tickets` (`Id`,`Name`,`StatusType`,`TicketType`,`Type`,`ActualEnd`,`Number`,`Description`,`TextColor`,`SeparateColor`,`ImageUrl`,`LogoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketDB value) {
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
        // StatusType and TicketType are nullable Integers bound as longs, and the other ten
        // columns are bound as strings.
        if (value.getStatusType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatusType());
        }
        if (value.getTicketType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTicketType());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getActualEnd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActualEnd());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextColor());
        }
        if (value.getSeparateColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSeparateColor());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogoUrl());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Given the type "A", the row's Type = 'A' decides, because 'A' IS NULL is false, so only
        // type A is deleted. Given null, Type = NULL is never true but NULL IS NULL is, so every
        // row is deleted, Archive rows included.
        return "delete from tickets where Type = ? OR ? IS NULL";
      }
    };
  }

  @Override
  public Single<List<TicketDB>> fetch(final String type) {
    // AND binds tighter than OR, so the filter reads as (? = Type) OR (? IS NULL AND Type !=
    // 'Archive'). The type "A" returns exactly the rows of type A, and null returns every row
    // whose Type is not 'Archive'. Rows with a NULL Type fail both branches. Ascending text order
    // on ActualEnd puts NULL values first.
    final String _sql = "select * from tickets where ? = Type OR ? IS NULL AND Type != 'Archive' order by ActualEnd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value is bound to both placeholders because the query refers to it twice. A null
    // type is bound as SQL NULL in both places.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    return RxRoom.createSingle(new Callable<List<TicketDB>>() {
      @Override
      public List<TicketDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusType");
          final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfActualEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualEnd");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TextColor");
          final int _cursorIndexOfSeparateColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateColor");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LogoUrl");
          // When nothing matches, the list is empty and the Single still succeeds.
          final List<TicketDB> _result = new ArrayList<TicketDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TicketDB _item;
            final String _tmpId;
            // Id and Type are read with getString directly, without the isNull branch the other
            // text columns get.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpStatusType;
            // Checking isNull first keeps a NULL StatusType as null instead of turning it into a
            // number. TicketType is handled the same way.
            if (_cursor.isNull(_cursorIndexOfStatusType)) {
              _tmpStatusType = null;
            } else {
              _tmpStatusType = _cursor.getInt(_cursorIndexOfStatusType);
            }
            final Integer _tmpTicketType;
            if (_cursor.isNull(_cursorIndexOfTicketType)) {
              _tmpTicketType = null;
            } else {
              _tmpTicketType = _cursor.getInt(_cursorIndexOfTicketType);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpActualEnd;
            if (_cursor.isNull(_cursorIndexOfActualEnd)) {
              _tmpActualEnd = null;
            } else {
              _tmpActualEnd = _cursor.getString(_cursorIndexOfActualEnd);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpSeparateColor;
            if (_cursor.isNull(_cursorIndexOfSeparateColor)) {
              _tmpSeparateColor = null;
            } else {
              _tmpSeparateColor = _cursor.getString(_cursorIndexOfSeparateColor);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            // Constructor arguments follow the same twelve-column order as the insert statement.
            _item = new TicketDB(_tmpId, _tmpName, _tmpStatusType, _tmpTicketType, _tmpType, _tmpActualEnd, _tmpNumber, _tmpDescription, _tmpTextColor, _tmpSeparateColor, _tmpImageUrl, _tmpLogoUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement keeps both type bindings until the callable is finalized, so resubscribing
        // reruns the same query with the same type.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<TicketDB> tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All tickets commit together or not at all. Under OR REPLACE, a row that hits a uniqueness
      // conflict overwrites the stored one.
      __insertionAdapterOfTicketDB.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // The type is bound twice, as in fetch, so that both placeholders of the delete see it.
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
    if (type == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether the delete succeeded or
      // threw, so it is always returned for the next clear.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * The list is empty because this DAO uses no type converters at all.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
