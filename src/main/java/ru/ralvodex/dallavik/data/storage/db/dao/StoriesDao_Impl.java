/*
 * Writes go through one insert-or-replace adapter built in the constructor and deletes through one
 * shared statement. getStory maps at most one row back into a StoryDB, and all three operations
 * work on the same RoomDatabase with a single converter instance.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.ralvodex.dallavik.data.storage.db.convertor.StoriesConverter;
import ru.ralvodex.dallavik.data.storage.db.models.StoryDB;
import ru.ralvodex.dallavik.domain.entities.stories.Story;

/**
 * Room-backed implementation of StoriesDao over the `stories` table; each story is stored as JSON
 * text under its id. getStory runs synchronously on the calling thread.
 */
public final class StoriesDao_Impl implements StoriesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StoryDB> __insertionAdapterOfStoryDB;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public final StoriesConverter __storiesConverter = new StoriesConverter();

  public StoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryDB = new EntityInsertionAdapter<StoryDB>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a story whose row hits a uniqueness conflict overwrites the existing
        // row instead of aborting the add.
        return "INSERT OR REPLACE INTO `stories` (`id`,`story`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryDB value) {
        stmt.bindLong(1, value.getId());
        final String _tmp2;
        // The story is converted with no null check first. If the converter returns a null string,
        // the column is bound as SQL NULL.
        _tmp2 = __storiesConverter.toDB(value.getStory());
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
        return "delete from stories";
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
  public void add(final StoryDB story) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryDB.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoryDB getStory(final int id) {
    // limit 1 stops after the first match, so at most one row is ever mapped.
    final String _sql = "select * from stories where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
      // No row gives null.
      final StoryDB _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Story _tmpStory;
        final String _tmpStoryRaw;
        if (_cursor.isNull(_cursorIndexOfStory)) {
          _tmpStoryRaw = null;
        } else {
          _tmpStoryRaw = _cursor.getString(_cursorIndexOfStory);
        }
        // NULL story text reaches the converter as null, so fromDB decides what an empty column
        // turns into.
        _tmpStory = __storiesConverter.fromDB(_tmpStoryRaw);
        _result = new StoryDB(_tmpId, _tmpStory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single-returning DAOs, this one releases the statement right after use, because
      // nothing runs the query later.
      _statement.release();
    }
  }

  /**
   * The list is empty because the only converter this DAO uses is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
