/*
 * Room entity for the bonuses table; its String id must be supplied by the caller, and every field
 * except id and partnerId may be null.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bonuses")
data class BonusDB(
    @PrimaryKey(autoGenerate = false) val id: String,
    val dateCreated: String?,
    val plusBonuses: String?,
    val minusBonuses: String?,
    val chequeId: String?,
    val campaignName: String?,
    val partnerId: String,
    val actualStart: String?
)
