/*
 * Gives Room access to the shop_partners table. fetch emits every row once, add inserts or
 * replaces rows on conflict, and clear empties the table.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB

@Dao
interface PartnersDao {

    @Query("select * from shop_partners")
    fun fetch(): Single<List<PartnerDB>>

    @Query("delete from shop_partners")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(list: List<PartnerDB>)
}
