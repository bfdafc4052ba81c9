/*
 * Supplies the reusable statement that deletes every row of shown_snack_db, used by the
 * shown-snacks DAO's clear.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShownSnacksClearStatement extends SharedSQLiteStatement {
  public ShownSnacksClearStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from shown_snack_db";
  }
}
