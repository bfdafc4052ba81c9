/*
 * Shared statement that sets close to 0 on every banner row; it has no placeholders to bind.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearCloseStatement extends SharedSQLiteStatement {
  ClearCloseStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update banners set close = 0";
  }
}
