/*
 * Gives Room access to the profile_info table, which is read as at most one row.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB

@Dao
interface ProfileStatusInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(info: ProfileInfoDB)

    @Query("delete from profile_info")
    fun clear()

    /**
     * Wraps the single row in a list, so an empty table yields an empty list rather than an error.
     */
    @Query("select * from profile_info limit 1")
    fun get(): Single<List<ProfileInfoDB>>
}
