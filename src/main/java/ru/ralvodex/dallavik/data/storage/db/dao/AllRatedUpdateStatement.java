/*
 * Holds the SQL that marks one offline purchase, matched by id, as fully rated. Room compiles the
 * query once and reuses it.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllRatedUpdateStatement extends SharedSQLiteStatement {
  public AllRatedUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "update purchases_offline set allRated = 1 where id = ?";
    return query;
  }
}
