/*
 * Writes ShownSnackDB rows into shown_snack_db with INSERT OR REPLACE, binding the id, the snack
 * id and the shown time as integers.
 */
package ru.ralvodex.dallavik.data.storage.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB;

public final class ShownSnacksInsertionAdapter extends EntityInsertionAdapter<ShownSnackDB> {
  public ShownSnacksInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // An id of 0 is stored as NULL so that SQLite assigns a new one
    return "INSERT OR REPLACE INTO `shown_snack_db` (`id`,`snack_id`,`shown_timestamp`) VALUES (nullif(?, 0),?,?)";
  }

  /**
   * Index 1 must stay the id, because the nullif in the query applies only to the first
   * placeholder.
   */
  @Override
  public final void bind(SupportSQLiteStatement stmt, ShownSnackDB value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSnack_id());
    stmt.bindLong(3, value.getShown_timestamp());
  }
}
