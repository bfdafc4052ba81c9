/*
 * Supplies the SQL that deletes every row of promotion_categories; the DAO's clear() acquires,
 * runs and releases this shared statement inside a transaction.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionCategoryDeleteStatement extends SharedSQLiteStatement {
  public PromotionCategoryDeleteStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "delete from promotion_categories";
  }
}
