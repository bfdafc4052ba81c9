/*
 * Room entity for the profile_levels table keyed by levelId; levelAccumulation is stored as text,
 * unlike the Float accumulations in ProfileInfoDB.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile_levels")
data class ProfileLevelDB(
    @PrimaryKey
    val levelId: String,
    val levelName: String,
    val levelAccumulation: String,
    val logoUrl: String?,
    val description: String?
)
