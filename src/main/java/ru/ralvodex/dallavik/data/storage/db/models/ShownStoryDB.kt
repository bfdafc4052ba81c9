/*
 * Room entity keeping one shown_story flag for each id, which is the primary key.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "shown_story"
)
data class ShownStoryDB(
    @PrimaryKey
    val id: Int,
    val shown_story: Boolean

)
