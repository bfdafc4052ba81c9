/*
 * Looks up dynamic texts by string id and swaps the whole set at once.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb

@Dao
interface DynamicTextDao {
    @Query("select * from dynamic_text where id = :id limit 1")
    fun fetchById(id: String): DynamicTextsDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(dynamicTextsDb: List<DynamicTextsDb>)

    @Query("delete from dynamic_text")
    fun clearAll()

    /**
     * Within one transaction the table is emptied and then refilled, so ids absent from the new
     * list disappear; an empty list leaves the table empty.
     */
    @Transaction
    fun replace(dynamicTextsDb: List<DynamicTextsDb>) {
        clearAll()
        add(dynamicTextsDb)
    }
}
