/*
 * Deletes banners by id. bind puts only the entity's id into the single placeholder, so the other
 * fields are ignored and an id with no row deletes nothing.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.BannerDB;

class BannerDeleteAdapter extends EntityDeletionOrUpdateAdapter<BannerDB> {
  BannerDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `banners` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BannerDB entity) {
    statement.bindLong(1, entity.getId());
  }
}
