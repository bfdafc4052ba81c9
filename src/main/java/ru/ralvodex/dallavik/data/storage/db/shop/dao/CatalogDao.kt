/*
 * Reads and rewrites the stored catalog and its category items through Room. By default fetch
 * reads id 1, the same value that CatalogDB and SimpleCategoryItemDB take as their default ids.
 * replaceCatalogWithItems empties both tables and then writes the new rows in one transaction, so
 * a reader sees either the old catalog or the new one.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogWithItemsDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB

@Dao
abstract class CatalogDao {
    @Query("SELECT * FROM `catalog` WHERE catalog_id = :id")
    @Transaction
    abstract fun fetch(id: Int = 1): Single<CatalogWithItemsDB>

    /**
     * Both tables are emptied fully, so categories missing from model are dropped; if any insert
     * fails the whole transaction rolls back and the previous catalog stays.
     */
    @Transaction
    open fun replaceCatalogWithItems(model: CatalogWithItemsDB) {
        clearSimpleCategories()
        clearCatalog()
        insertCatalog(model.catalog)
        insertSimpleCategoryItems(model.categories)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCatalog(model: CatalogDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSimpleCategoryItems(model: List<SimpleCategoryItemDB>)

    @Query("DELETE FROM `simple_category_item`")
    abstract fun clearSimpleCategories()

    @Query("DELETE FROM `catalog`")
    abstract fun clearCatalog()
}
