/*
 * Binds a SetDB to the nine placeholders of an INSERT OR REPLACE into sets, so each insert writes
 * every field of the object as one row. A row that conflicts on a key or unique constraint is
 * replaced instead of raising an error.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.SetDB;

public final class SetInsertionAdapter extends EntityInsertionAdapter<SetDB> {
  public SetInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `sets` (`Id`,`Priority`,`Campaigns`,`Partners`,`Name`,`LogoUrl`,`LogoUrlBanner`,`LogoUrlSet`,`Description`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholders 1 to 9 must match the column list in createQuery. A null String field is bound as
   * SQL NULL instead of being passed to bindString. Priority is a primitive, so it is always bound
   * as a number.
   */
  @Override
  public final void bind(SupportSQLiteStatement stmt, SetDB value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    stmt.bindLong(2, value.getPriority());
    if (value.getCampaigns() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCampaigns());
    }
    if (value.getPartners() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPartners());
    }
    if (value.getName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getName());
    }
    if (value.getLogoUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLogoUrl());
    }
    if (value.getLogoUrlBanner() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLogoUrlBanner());
    }
    if (value.getLogoUrlSet() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLogoUrlSet());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDescription());
    }
  }
}
