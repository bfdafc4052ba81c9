/*
 * Gives Room access to the personal_promotions_backdrop table. Besides plain reads and inserts,
 * replace swaps the whole stored set for a new list.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.BackdropDB

@Dao
interface PersonalPromotionBackdropDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(backdropsDB: List<BackdropDB>)

    /**
     * Runs clearAll and then add inside one transaction. Readers therefore never see the table
     * empty midway, and a failed insert rolls back the delete.
     */
    @Transaction
    fun replace(backdropsDB: List<BackdropDB>) {
        clearAll()
        add(backdropsDB)
    }

    @Query(value = "select * from personal_promotions_backdrop")
    fun fetch(): Single<List<BackdropDB>>

    @Query(value = "delete from personal_promotions_backdrop")
    fun clearAll()
}
