/*
 * Binds a PromotionCategoryDB into an INSERT OR REPLACE on promotion_categories, so a row that
 * collides on a key or unique constraint is overwritten. Placeholder indexes 1 to 4 follow the
 * column list in createQuery().
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionCategoryInserter extends EntityInsertionAdapter<PromotionCategoryDB> {
  public PromotionCategoryInserter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `promotion_categories` (`id`,`name`,`version`,`createdAt`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PromotionCategoryDB value) {
    // id is bound without a null check, matching the DAO's read into a primitive int; version is
    // widened to long only when it is not null.
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getVersion() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getVersion());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCreatedAt());
    }
  }
}
