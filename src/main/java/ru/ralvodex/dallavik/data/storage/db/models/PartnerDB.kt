/*
 * Room entity mapping shop partners to the shop_partners table, keyed by an id string.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shop_partners")
data class PartnerDB(
    @PrimaryKey
    val id: String,
    val name: String
)
