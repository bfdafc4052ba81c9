/*
 * Defines the Room table of stories, one Story per row, keyed by an id the caller supplies.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import ru.ralvodex.dallavik.data.storage.db.convertor.StoriesConverter
import ru.ralvodex.dallavik.domain.entities.stories.Story

/**
 * Room cannot store a Story directly, so StoriesConverter must convert it to and from a column.
 */
@Entity(tableName = "stories")
@TypeConverters(
    StoriesConverter::class
)
data class StoryDB(
    @PrimaryKey
    val id: Int,
    val story: Story
)
