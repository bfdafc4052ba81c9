/*
 * Gives Room access to the purchases_offline table, including a per-row allRated flag.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB

@Dao
interface PurchasesOfflineDao {

    @Query("select * from purchases_offline")
    fun fetch(): Single<List<PurchaseOfflineDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(list: List<PurchaseOfflineDB>)

    @Query("delete from purchases_offline")
    fun clear()

    /**
     * Sets allRated to 1 for the matching id. If no row matches, nothing changes.
     */
    @Query("update purchases_offline set allRated = 1 where id = :id")
    fun updateAllRated(id: String)
}
