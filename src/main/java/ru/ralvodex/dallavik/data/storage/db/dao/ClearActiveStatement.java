/*
 * Shared statement that sets active to 0 on every banner row; it has no placeholders to bind.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearActiveStatement extends SharedSQLiteStatement {
  ClearActiveStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update banners set active = 0";
  }
}
