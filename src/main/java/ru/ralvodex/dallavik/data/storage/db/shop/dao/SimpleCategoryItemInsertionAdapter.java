/*
 * Binds a SimpleCategoryItemDB into an INSERT OR REPLACE on simple_category_item, with one
 * positional parameter per column in the order listed in createQuery. The catalog_creator_Id value
 * ties each item to a catalog. The catalog DAO's relationship query matches that column against
 * catalog_id when it assembles a catalog with its items. Null strings become SQL NULL, and the
 * alcohol flag is stored as 1 or 0.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB;

public final class SimpleCategoryItemInsertionAdapter extends EntityInsertionAdapter<SimpleCategoryItemDB> {
    public SimpleCategoryItemInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // A row that conflicts with an existing key is replaced, so inserting an item again with
        // the same key overwrites it.
        return "INSERT OR REPLACE INTO `simple_category_item` (`item_id`,`catalog_creator_Id`,`label`,`context`,`grid_image`,`list_image`,`products_count`,`is_alcohol`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SimpleCategoryItemDB simpleCategoryItemDB) {
        supportSQLiteStatement.bindLong(1, simpleCategoryItemDB.getItemId());
        // This value must equal the owning catalog's catalog_id for fetch to attach the item to
        // that catalog.
        supportSQLiteStatement.bindLong(2, simpleCategoryItemDB.getCatalogCreatorId());
        if (simpleCategoryItemDB.getLabel() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, simpleCategoryItemDB.getLabel());
        }
        if (simpleCategoryItemDB.getContext() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, simpleCategoryItemDB.getContext());
        }
        if (simpleCategoryItemDB.getGridImage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, simpleCategoryItemDB.getGridImage());
        }
        if (simpleCategoryItemDB.getListImage() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, simpleCategoryItemDB.getListImage());
        }
        supportSQLiteStatement.bindLong(7, simpleCategoryItemDB.getProductsCount());
        // Stored as 1 or 0; the catalog loader reads any nonzero value back as true.
        supportSQLiteStatement.bindLong(8, simpleCategoryItemDB.isAlcohol() ? 1L : 0L);
    }
}
