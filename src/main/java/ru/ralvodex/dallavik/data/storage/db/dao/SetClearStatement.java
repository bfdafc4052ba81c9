/*
 * Supplies the reusable statement that deletes every row of the sets table, used by the set DAO's
 * clear.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetClearStatement extends SharedSQLiteStatement {
  public SetClearStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from sets";
  }
}
