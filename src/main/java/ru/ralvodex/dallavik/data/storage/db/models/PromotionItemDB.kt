/*
 * Room entity for the promotion_items table, holding one promotion's JSON payload, version
 * numbers, favorite state and button.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity(tableName = "promotion_items")
data class PromotionItemDB(
    @PrimaryKey(autoGenerate = true) var localId: Long = 0,
    val id: Int,
    val data: JSONObject?,
    val version: Int?,
    val favoriteVersion: Int?,
    val isFavorite: Boolean?,
    val button: ButtonDataDB?,
    val createdAt: String?
)
