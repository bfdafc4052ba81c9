/*
 * Room query result, not a table: one catalog row together with every category whose
 * catalog_creator_Id equals its catalog_id.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.catalog

import androidx.room.Embedded
import androidx.room.Relation

data class CatalogWithItemsDB(
    @Embedded
    val catalog: CatalogDB,
    @Relation(
        parentColumn = "catalog_id",
        entityColumn = "catalog_creator_Id"
    )
    val categories: List<SimpleCategoryItemDB>
)
