package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared, reusable statement that deletes every row of `sales`; SalesDao_Impl.clear() uses it.
 */
public final class DeleteAllSalesStatement extends SharedSQLiteStatement {
  /**
   * Creates a SharedSQLiteStatement.
   *
   * @param database The database to use for statements.
   */
  public DeleteAllSalesStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from sales";
  }
}
