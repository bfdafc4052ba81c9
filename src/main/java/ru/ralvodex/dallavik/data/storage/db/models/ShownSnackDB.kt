/*
 * Room entity logging snack showings. Because id defaults to 0, Room generates it, so one snack_id
 * can have many rows.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "shown_snack_db"
)
data class ShownSnackDB(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val snack_id: Int,
    val shown_timestamp: Long,

    )
