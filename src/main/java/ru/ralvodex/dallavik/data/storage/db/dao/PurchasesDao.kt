/*
 * Gives Room access to the purchases table. fetch emits all rows once, add inserts or replaces
 * rows on conflict, and clear empties the table.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB

@Dao
interface PurchasesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(list: List<PurchaseDB>)

    @Query("delete from purchases")
    fun clear()

    @Query("select * from purchases")
    fun fetch(): Single<List<PurchaseDB>>
}
