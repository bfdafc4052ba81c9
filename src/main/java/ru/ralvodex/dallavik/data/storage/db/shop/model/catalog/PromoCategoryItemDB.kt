/*
 * Fields of the promo category, embedded into the catalog table rather than kept in a table of
 * their own; CatalogDB prefixes each column with promo_, so label becomes promo_label.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.catalog

import androidx.room.ColumnInfo

data class PromoCategoryItemDB(
    @ColumnInfo(name = "item_id")
    val itemId: Int,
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
