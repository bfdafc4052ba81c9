/*
 * Supplies the reusable delete of one shown_story row by id; the caller binds the id to the single
 * placeholder before running it.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShownStoriesRemoveStatement extends SharedSQLiteStatement {
  public ShownStoriesRemoveStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "delete from shown_story where id = ?";
    return query;
  }
}
