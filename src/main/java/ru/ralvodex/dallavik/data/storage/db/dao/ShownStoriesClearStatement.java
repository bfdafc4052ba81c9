/*
 * Supplies the reusable statement that deletes every row of shown_story, used by the shown-stories
 * DAO's clearAll.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShownStoriesClearStatement extends SharedSQLiteStatement {
  public ShownStoriesClearStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from shown_story";
  }
}
