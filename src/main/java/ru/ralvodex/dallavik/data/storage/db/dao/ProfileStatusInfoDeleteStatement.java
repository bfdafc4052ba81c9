/*
 * Supplies the SQL that deletes every row of profile_info; the DAO's clear() acquires, runs and
 * releases this shared statement inside a transaction.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileStatusInfoDeleteStatement extends SharedSQLiteStatement {
  public ProfileStatusInfoDeleteStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "delete from profile_info";
  }
}
