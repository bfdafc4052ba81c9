/*
 * Room accessor for the sets table: inserts overwrite rows sharing a primary key, and clear
 * empties the table.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.SetDB

@Dao
interface SetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sets: List<SetDB>)

    @Query("select * from sets")
    fun fetchAll(): Single<List<SetDB>>

    /**
     * Room's Single signals an error when no row has this Id.
     */
    @Query("select * from sets where Id = :id")
    fun getById(id: String): Single<SetDB>

    @Query("delete from sets")
    fun clear()
}
