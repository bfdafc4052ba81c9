/*
 * Gives Room access to the banners table, split into two groups by displayOnMain.
 * setAllNonExistant and removeNonExistant bracket a refresh of one group: after the first call,
 * only rows written back with existsOnServer set survive the second.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB

@Dao
interface BannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(banner: BannerDB)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(banner: BannerDB)

    @Delete
    fun remove(banners: List<BannerDB>)

    /**
     * Returns only rows still flagged as existing on the server, ordered by ascending priority.
     * The priority column name is quoted with backticks.
     */
    @Query("select * from banners where existsOnServer = 1 and displayOnMain = :displayOnMain order by `priority`")
    fun fetch(displayOnMain: Boolean): List<BannerDB>

    /**
     * clearActive and clearClose reset their flag on every row in both groups, not just one.
     */
    @Query("update banners set active = 0")
    fun clearActive()

    @Query("update banners set close = 0")
    fun clearClose()

    @Query("delete from banners")
    fun clearAll()

    @Query("select * from banners where id = :id limit 1")
    fun fetchOne(id: Int): BannerDB

    @Query("update banners set existsOnServer = 0 where displayOnMain = :isDisplayOnMain")
    fun setAllNonExistant(isDisplayOnMain: Boolean)

    @Query("delete from banners where existsOnServer = 0 and displayOnMain = :isDisplayOnMain")
    fun removeNonExistant(isDisplayOnMain: Boolean)
}
