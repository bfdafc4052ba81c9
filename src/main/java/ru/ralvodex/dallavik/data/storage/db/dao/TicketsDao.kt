/*
 * Stores tickets; a null type argument selects every type in both fetch and clear.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB

@Dao
interface TicketsDao {

    /**
     * SQL AND binds before OR, so Archive rows are left out only when type is null;
     * fetch("Archive") still returns them. Rows come sorted by ActualEnd.
     */
    @Query("select * from tickets" +
            " where :type = Type OR :type IS NULL" +
            " AND Type != 'Archive'" +
            " order by ActualEnd")
    fun fetch(type: String?): Single<List<TicketDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tickets: List<TicketDB>)

    @Query("delete from tickets where Type = :type OR :type IS NULL")
    fun clear(type: String?)
}
