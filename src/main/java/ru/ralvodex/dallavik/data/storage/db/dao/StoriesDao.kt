/*
 * Caches stories by integer id; add overwrites an existing story with the same key.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.io.IOException
import ru.ralvodex.dallavik.data.storage.db.models.StoryDB

@Dao
interface StoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(story: StoryDB)

    /**
     * Runs synchronously and returns null when no story has this id, unlike the Single-based
     * readers in the other DAOs.
     */
    @Query("select * from stories where id = :id limit 1")
    @Throws(IOException::class)
    fun getStory(id: Int): StoryDB?

    @Query("delete from stories")
    fun clearAll()
}
