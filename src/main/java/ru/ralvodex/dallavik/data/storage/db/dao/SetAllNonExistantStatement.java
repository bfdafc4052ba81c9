/*
 * Shared statement that sets existsOnServer to 0 for every banner in the displayOnMain group bound
 * to its one placeholder.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SetAllNonExistantStatement extends SharedSQLiteStatement {
  SetAllNonExistantStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update banners set existsOnServer = 0 where displayOnMain = ?";
  }
}
