/*
 * Gives Room access to the bonuses table. fetch emits all rows once through a Single, add inserts
 * or replaces rows on key conflict, and clear deletes everything.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.BonusDB

@Dao
interface BonusesDao {

    @Query("select * from bonuses")
    fun fetch(): Single<List<BonusDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(list: List<BonusDB>)

    @Query("delete from bonuses")
    fun clear()
}
