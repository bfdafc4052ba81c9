/*
 * Shared statement that deletes every row of the banners table; it takes no arguments.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearAllStatement extends SharedSQLiteStatement {
  ClearAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from banners";
  }
}
