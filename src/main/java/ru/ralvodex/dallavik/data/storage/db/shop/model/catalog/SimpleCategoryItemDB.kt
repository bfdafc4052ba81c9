/*
 * Room entity for one catalog category, keyed by itemId alone, so inserting an item whose id
 * already exists overwrites it under CatalogDao's REPLACE strategy.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.catalog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "simple_category_item")
data class SimpleCategoryItemDB(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "item_id")
    val itemId: Int,
    @ColumnInfo(name = "catalog_creator_Id", defaultValue = "1")
    val catalogCreatorId: Int = 1,
    @ColumnInfo(name = "label")
    val label: String,
    @ColumnInfo(name = "context")
    val context: String,
    @ColumnInfo(name = "grid_image")
    val gridImage: String?,
    @ColumnInfo(name = "list_image")
    val listImage: String?,
    @ColumnInfo(name = "products_count")
    val productsCount: Int,
    @ColumnInfo(name = "is_alcohol")
    val isAlcohol: Boolean
)
