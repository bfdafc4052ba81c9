/*
 * Gives Room access to stored notifications, with a read flag kept as 0 or 1 that the update
 * queries set.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB

@Dao
interface NotificationDao {

    /**
     * REPLACE overwrites any conflicting row, so a re-inserted notification takes the read flag of
     * the incoming model rather than keeping the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(models: List<NotificationDB>)

    /**
     * Counts rows whose read flag is 0, giving 0 when none are unread.
     */
    @Query("select count(id) from notifications where read = 0")
    fun fetchUnreadCount(): Int

    @Query("delete from notifications where id = :id")
    fun removeSingle(id: String)

    @Query("update notifications set read = 1 where id = :id")
    fun markRead(id: String)

    /**
     * Returns the raw flag rather than a Boolean: 1 means read and 0 means unread.
     */
    @Query("select notifications.read from notifications where id = :id limit 1")
    fun isRead(id: String): Int

    @Query("update notifications set read = 1")
    fun markAllRead()

    @Query("delete from notifications")
    fun clear()

    @Query("select * from notifications")
    fun fetchAll(): Single<List<NotificationDB>>
}
