/*
 * Room entity for the sets table, keyed by string Id. Priority defaults to 0, and Campaigns and
 * Partners are each stored as one nullable string.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sets"
)
data class SetDB(
    @PrimaryKey val Id: String,
    val Priority: Long = 0L,
    val Campaigns: String?,
    val Partners: String?,
    val Name: String?,
    val LogoUrl: String?,
    val LogoUrlBanner: String?,
    val LogoUrlSet: String?,
    val Description: String?
)
