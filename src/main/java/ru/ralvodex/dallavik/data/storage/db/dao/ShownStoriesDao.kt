/*
 * Keeps the shown_story table of stories already shown, with single and bulk inserts that
 * overwrite by primary key, and deletion of one row or all.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB

@Dao
interface ShownStoriesDao {

    @Query("select * from shown_story")
    fun fetch(): Single<List<ShownStoryDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(shownStory: ShownStoryDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAll(shownStories: List<ShownStoryDB>)

    @Query("delete from shown_story")
    fun clearAll()

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("delete from shown_story where id = :id")
    fun remove(id: Int)
}
