/*
 * Gives Room access to the profile_levels table. fetchAll emits every row once, addAll inserts or
 * replaces rows on conflict, and clear deletes all rows.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB

@Dao
interface ProfileLevelsDao {

    @Query("select * from profile_levels")
    fun fetchAll(): Single<List<ProfileLevelDB>>

    @Query("delete from profile_levels")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAll(levels: List<ProfileLevelDB>)
}
