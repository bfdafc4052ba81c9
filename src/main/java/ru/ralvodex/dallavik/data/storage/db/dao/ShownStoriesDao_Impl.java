/*
 * Keeps a shown flag per story in the shown_story table. Writes run at once, each in its own
 * transaction. Single and bulk inserts share one insertion adapter, while removal by id and
 * deletion of all rows use two shared statements made in the constructor. fetch returns a Single
 * that maps every row to ShownStoryDB when subscribed and turns the stored integer back into a
 * boolean.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import android.database.Cursor;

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

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB;

public final class ShownStoriesDao_Impl implements ShownStoriesDao {
  public final RoomDatabase database;

  public final ShownStoriesInsertionAdapter insertAdapter;

  public final SharedSQLiteStatement removeStatement;

  public final SharedSQLiteStatement clearAllStatement;

  public ShownStoriesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ShownStoriesInsertionAdapter(database);
    this.removeStatement = new ShownStoriesRemoveStatement(database);
    this.clearAllStatement = new ShownStoriesClearStatement(database);
  }

  /**
   * Inserts one record in its own transaction, replacing a conflicting row.
   */
  @Override
  public void add(ShownStoryDB shownStory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(shownStory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either all items are stored or, on failure, none
   * are.
   */
  @Override
  public void addAll(List<ShownStoryDB> shownStories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(shownStories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the row with this id; an id with no row deletes nothing and raises no error.
   */
  @Override
  public void remove(int id) {
    database.assertNotSuspendingTransaction();
    // This acquire must be paired with the release in finally so the shared statement can be
    // handed out again.
    final SupportSQLiteStatement stmt = removeStatement.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      removeStatement.release(stmt);
    }
  }

  /**
   * Deletes every row in one transaction, releasing the shared statement in finally.
   */
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = clearAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAllStatement.release(stmt);
    }
  }

  /**
   * Emits all rows as a list, which is empty when the table is empty. Rows come in no fixed order,
   * since the query has no ORDER BY.
   */
  @Override
  public Single<List<ShownStoryDB>> fetch() {
    final String _sql = "select * from shown_story";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ShownStoryDB>> callable = new Callable<List<ShownStoryDB>>() {
      @Override
      public List<ShownStoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShownStory = CursorUtil.getColumnIndexOrThrow(_cursor, "shown_story");
          final List<ShownStoryDB> _result = new ArrayList<ShownStoryDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShownStoryDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpShown_story;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShownStory);
            // Any nonzero stored value reads as true, so 1 and 2 both give true and 0 gives false.
            _tmpShown_story = _tmp != 0;
            _item = new ShownStoryDB(_tmpId,_tmpShown_story);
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
   * Empty because the boolean is converted inline, not through a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
