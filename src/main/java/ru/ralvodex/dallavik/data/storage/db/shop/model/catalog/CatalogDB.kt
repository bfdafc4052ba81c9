/*
 * Room table row for the catalog header: a title, two display flags and one promo category stored
 * inline. catalogId defaults to 1, the id CatalogDao.fetch reads by default.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.catalog

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The promo fields become columns of this table with the promo_ prefix, so item_id is stored as
 * promo_item_id.
 */
@Entity(tableName = "catalog")
data class CatalogDB(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "catalog_id")
    val catalogId: Int = 1,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "is_grid_list_View")
    val isGridListView: Boolean,
    @ColumnInfo(name = "is_switcher_visible")
    val isSwitcherVisible: Boolean,
    @Embedded(prefix = "promo_")
    val promo: PromoCategoryItemDB
)
