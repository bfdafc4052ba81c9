/*
 * Shared statement that deletes banners whose existsOnServer is 0, within the displayOnMain group
 * bound to its one placeholder.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class RemoveNonExistantStatement extends SharedSQLiteStatement {
  RemoveNonExistantStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from banners where existsOnServer = 0 and displayOnMain = ?";
  }
}
