/*
 * Records shown snack items in shown_snack_db; adding an item whose key is already stored replaces
 * it, so re-adding leaves one row per key.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB

@Dao
interface ShownSnacksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(items: List<ShownSnackDB>)

    @Query("select * from shown_snack_db")
    fun fetch(): Single<List<ShownSnackDB>>

    @Query("delete from shown_snack_db")
    fun clear()

}
