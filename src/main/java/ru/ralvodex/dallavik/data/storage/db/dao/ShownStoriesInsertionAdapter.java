/*
 * Writes ShownStoryDB rows into shown_story with INSERT OR REPLACE, so a conflicting row is
 * replaced.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB;

public final class ShownStoriesInsertionAdapter extends EntityInsertionAdapter<ShownStoryDB> {
  public ShownStoriesInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `shown_story` (`id`,`shown_story`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, ShownStoryDB value) {
    stmt.bindLong(1, value.getId());
    final int _tmp;
    // SQLite has no boolean storage class, so true is stored as 1 and false as 0; fetch reads it
    // back with a nonzero test.
    _tmp = value.getShown_story() ? 1 : 0;
    stmt.bindLong(2, _tmp);
  }
}
