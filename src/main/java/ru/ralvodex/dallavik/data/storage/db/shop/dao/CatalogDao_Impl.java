/*
 * Implements the catalog DAO on a Room database. It writes catalog rows and simple category items,
 * clears either table, and reads one catalog with its items as an RxJava Single. Each write runs
 * in its own transaction, using adapters and shared delete statements that are built once in the
 * constructor and kept for the object's life. fetch reads the catalog row, collects its catalog_id
 * keys and hands them to the relationship loader. The loader queries simple_category_item by
 * catalog_creator_Id and fills the per-key lists in place before the result object is built.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogWithItemsDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.PromoCategoryItemDB;
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB;

public final class CatalogDao_Impl extends CatalogDao {
    /**
     * Every method here uses this database, and the adapters and statements below were built with
     * it too.
     */
    public final RoomDatabase __db;
    public final CatalogInsertionAdapter __insertionAdapterOfCatalogDB;
    public final SimpleCategoryItemInsertionAdapter __insertionAdapterOfSimpleCategoryItemDB;
    public final ClearCatalogStatement __preparedStmtOfClearCatalog;
    public final ClearSimpleCategoriesStatement __preparedStmtOfClearSimpleCategories;

    public CatalogDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapters and shared statements are created once and reused on every call rather than
        // rebuilt for each operation.
        this.__insertionAdapterOfCatalogDB = new CatalogInsertionAdapter(roomDatabase);
        this.__insertionAdapterOfSimpleCategoryItemDB = new SimpleCategoryItemInsertionAdapter(roomDatabase);
        this.__preparedStmtOfClearCatalog = new ClearCatalogStatement(roomDatabase);
        this.__preparedStmtOfClearSimpleCategories = new ClearSimpleCategoriesStatement(roomDatabase);
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public void insertCatalog(CatalogDB catalogDB) {
        // Fails fast if a suspending transaction is active, since this method opens a blocking one
        // that makes the insert atomic.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR REPLACE means a catalog whose catalog_id already exists overwrites the
            // stored row instead of failing.
            this.__insertionAdapterOfCatalogDB.insert(catalogDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public void insertSimpleCategoryItems(List<SimpleCategoryItemDB> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway through rolls
            // back every row from this call; an empty list writes nothing.
            this.__insertionAdapterOfSimpleCategoryItemDB.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public void replaceCatalogWithItems(CatalogWithItemsDB catalogWithItemsDB) {
        this.__db.beginTransaction();
        try {
            // Wraps the superclass implementation so that all of its writes commit together, or
            // none do if it throws.
            super.replaceCatalogWithItems(catalogWithItemsDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public void clearCatalog() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction and given back in
        // finally after it ends, so it is returned even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearCatalog.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearCatalog.release(acquire);
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public void clearSimpleCategories() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearSimpleCategories.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearSimpleCategories.release(acquire);
        }
    }

    @Override // ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
    public Single<CatalogWithItemsDB> fetch(int i) {
        // The query is built and bound once, when fetch is called; each subscription to the Single
        // runs call() against that same bound query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `catalog` WHERE catalog_id = ?", 1);
        acquire.bindLong(1, i);
        return RxRoom.createSingle(new Callable<CatalogWithItemsDB>() {
            @Override // java.lang.Object
            public final void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public final CatalogWithItemsDB call() throws Exception {
                // The transaction groups the catalog read with the item query that the
                // relationship loader makes below.
                CatalogDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(CatalogDao_Impl.this.__db, acquire, true, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "catalog_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "is_grid_list_View");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_switcher_visible");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "promo_item_id");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "promo_label");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "promo_context");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "promo_grid_image");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "promo_list_image");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "promo_products_count");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "promo_is_alcohol");
                        // Maps each catalog_id found to an empty item list; the loader fills these
                        // same lists in place.
                        LongSparseArray<ArrayList<SimpleCategoryItemDB>> longSparseArray = new LongSparseArray<>();
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow);
                            // A repeated id keeps its first list, so each key is queried only
                            // once.
                            if (longSparseArray.get(j) == null) {
                                longSparseArray.put(j, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor after the key scan so the row can be read again
                        // below.
                        query.moveToPosition(-1);
                        CatalogDao_Impl.this.__fetchRelationshipsimpleCategoryItemAscomRalvodexDallavikDataStorageDbShopModelCatalogSimpleCategoryItemDB(longSparseArray);
                        CatalogWithItemsDB catalogWithItemsDB = null;
                        // Only the first row becomes the result; any further rows are ignored.
                        if (query.moveToFirst()) {
                            // CatalogDB is null only when all eleven columns are null, and the
                            // nested promo is null only when all seven promo columns are null. For
                            // example, a row with catalog_id 5 and every promo column null yields
                            // a CatalogDB with id 5 and a null promo. Integer flags read as true
                            // for any nonzero value.
                            CatalogDB catalogDB = (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) ? null : new CatalogDB(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4) != 0, (query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) ? null : new PromoCategoryItemDB(query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0));
                            // Looks up the list the loader filled for this catalog_id; the
                            // empty-list fallback gives a catalog with no items a non-null list.
                            ArrayList<SimpleCategoryItemDB> arrayList = longSparseArray.get(query.getLong(columnIndexOrThrow));
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            catalogWithItemsDB = new CatalogWithItemsDB(catalogDB, arrayList);
                        }
                        // The transaction is marked successful only when a row was found;
                        // otherwise endTransaction ends it without success and the Single fails
                        // with EmptyResultSetException.
                        if (catalogWithItemsDB != null) {
                            CatalogDao_Impl.this.__db.setTransactionSuccessful();
                            return catalogWithItemsDB;
                        }
                        throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                    } finally {
                        query.close();
                    }
                } finally {
                    CatalogDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Fills the lists held as values in map with the simple_category_item rows whose
     * catalog_creator_Id equals each key; nothing is returned, only those lists change. An empty
     * map returns at once without querying.
     */
    public final void __fetchRelationshipsimpleCategoryItemAscomRalvodexDallavikDataStorageDbShopModelCatalogSimpleCategoryItemDB(LongSparseArray<ArrayList<SimpleCategoryItemDB>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (map.size() > 999) {
            // Each batch holds the caller's own list objects, so rows found by the recursive calls
            // land in the original lists. For 2100 keys the loop sends batches of 999 and 999, and
            // the remaining 102 go out after it.
            LongSparseArray<ArrayList<SimpleCategoryItemDB>> batch = new LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipsimpleCategoryItemAscomRalvodexDallavikDataStorageDbShopModelCatalogSimpleCategoryItemDB(batch);
                    batch = new LongSparseArray<>(999);
                    batchCount = 0;
                }
            }
            // Sends the final partial batch; with exactly 1998 keys batchCount is 0 here and no
            // extra query runs.
            if (batchCount > 0) {
                __fetchRelationshipsimpleCategoryItemAscomRalvodexDallavikDataStorageDbShopModelCatalogSimpleCategoryItemDB(batch);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `item_id`,`catalog_creator_Id`,`label`,`context`,`grid_image`,`list_image`,`products_count`,`is_alcohol` FROM `simple_category_item` WHERE `catalog_creator_Id` IN (");
        int inputSize = map.size();
        // Writes one placeholder per key, so the IN list matches the number of values bound in the
        // loop below.
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.append(")").toString(), inputSize + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            // Keys are bound from index 1 in the map's key order, because statement parameters are
            // 1-based.
            statement.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "catalog_creator_Id");
            // If the key column is absent from the result, the lists are left as they were.
            if (itemKeyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose key has no list in the map are skipped.
                ArrayList<SimpleCategoryItemDB> arrayList = map.get(cursor.getLong(itemKeyIndex));
                if (arrayList != null) {
                    // Positions 0 to 7 follow the order of the SELECT list above, so reordering
                    // that list means changing these indices.
                    int itemId = cursor.getInt(0);
                    int catalogCreatorId = cursor.getInt(1);
                    String label = cursor.isNull(2) ? null : cursor.getString(2);
                    String context = cursor.isNull(3) ? null : cursor.getString(3);
                    String gridImage = cursor.isNull(4) ? null : cursor.getString(4);
                    String listImage = cursor.isNull(5) ? null : cursor.getString(5);
                    int productsCount = cursor.getInt(6);
                    boolean isAlcohol = cursor.getInt(7) != 0;
                    arrayList.add(new SimpleCategoryItemDB(itemId, catalogCreatorId, label, context, gridImage, listImage, productsCount, isAlcohol));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns an empty list: none of the columns read or written here need a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
