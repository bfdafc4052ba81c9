/*
 * Room entity for the promotion_collections table, one row per collection, keyed by an id supplied
 * by the caller.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "promotion_collections")
data class PromotionCollectionDB(
    @PrimaryKey val id: Int,
    val imageUrl: String?,
    val titleUrl: String?,
    val version: Int?,
    val createdAt: String?
)
