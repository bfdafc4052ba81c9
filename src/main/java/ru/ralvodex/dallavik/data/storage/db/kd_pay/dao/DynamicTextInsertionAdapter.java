/*
 * Binds each DynamicTextsDb to the insert statement: id goes to parameter 1 and text to parameter
 * 2. EntityInsertionAdapter reuses the compiled statement for each element of a list.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb;

public final class DynamicTextInsertionAdapter extends EntityInsertionAdapter<DynamicTextsDb> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, DynamicTextsDb value) {
        // A null value binds SQL NULL. Both columns are NOT NULL and have no default, so such a
        // row makes the insert fail.
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }
        if (value.getText() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getText());
        }
    }

    public DynamicTextInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE turns a primary-key clash into an overwrite. Adding ("a", "new") over an
        // existing ("a", "old") leaves one row holding "new".
        return "INSERT OR REPLACE INTO `dynamic_text` (`id`,`text`) VALUES (?,?)";
    }
}
