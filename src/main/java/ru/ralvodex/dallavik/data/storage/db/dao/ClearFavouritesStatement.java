package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared, reusable statement that unsets IsFavourite on every sale while keeping the rows
 * themselves.
 */
public final class ClearFavouritesStatement extends SharedSQLiteStatement {
  /**
   * Creates a SharedSQLiteStatement.
   *
   * @param database The database to use for statements.
   */
  public ClearFavouritesStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update sales set IsFavourite = 0";
  }
}
