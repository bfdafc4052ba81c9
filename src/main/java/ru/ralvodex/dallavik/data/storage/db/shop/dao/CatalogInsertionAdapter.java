/*
 * Binds a CatalogDB into an INSERT OR REPLACE on the catalog table, mapping the catalog fields and
 * its optional nested promo onto eleven positional parameters. Booleans are stored as 1 or 0, and
 * null strings as SQL NULL. When the promo is absent, every promo column is written as NULL, which
 * is the all-null case that fetch turns back into a null promo.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.PromoCategoryItemDB;

public final class CatalogInsertionAdapter extends EntityInsertionAdapter<CatalogDB> {
    public CatalogInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // The parameter positions in bind follow this column order; a row that conflicts is
        // replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `catalog` (`catalog_id`,`title`,`is_grid_list_View`,`is_switcher_visible`,`promo_item_id`,`promo_label`,`promo_context`,`promo_grid_image`,`promo_list_image`,`promo_products_count`,`promo_is_alcohol`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CatalogDB catalogDB) {
        supportSQLiteStatement.bindLong(1, catalogDB.getCatalogId());
        if (catalogDB.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, catalogDB.getTitle());
        }
        supportSQLiteStatement.bindLong(3, catalogDB.isGridListView() ? 1L : 0L);
        supportSQLiteStatement.bindLong(4, catalogDB.isSwitcherVisible() ? 1L : 0L);
        // A present promo whose strings are null still writes promo_item_id, so it reads back as a
        // non-null promo with null fields.
        PromoCategoryItemDB promo = catalogDB.getPromo();
        if (promo != null) {
            supportSQLiteStatement.bindLong(5, promo.getItemId());
            if (promo.getLabel() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, promo.getLabel());
            }
            if (promo.getContext() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, promo.getContext());
            }
            if (promo.getGridImage() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, promo.getGridImage());
            }
            if (promo.getListImage() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, promo.getListImage());
            }
            supportSQLiteStatement.bindLong(10, promo.getProductsCount());
            supportSQLiteStatement.bindLong(11, promo.isAlcohol() ? 1L : 0L);
            return;
        }
        // Columns 5 through 11 must all be NULL here for the reader to restore a null promo.
        supportSQLiteStatement.bindNull(5);
        supportSQLiteStatement.bindNull(6);
        supportSQLiteStatement.bindNull(7);
        supportSQLiteStatement.bindNull(8);
        supportSQLiteStatement.bindNull(9);
        supportSQLiteStatement.bindNull(10);
        supportSQLiteStatement.bindNull(11);
    }
}
