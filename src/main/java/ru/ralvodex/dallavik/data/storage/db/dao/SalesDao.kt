/*
 * Room accessor for the sales table: saves overwrite rows with the same key, reads return RxJava
 * Singles, and favourites reset in one update.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB

@Dao
interface SalesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(sales: List<SaleDB>)

    @Query("select * from sales")
    fun fetchSales(): Single<List<SaleDB>>

    @Query("delete from sales")
    fun clear()

    @Query("select * from sales where Id = :id")
    fun saleById(id: String): Single<SaleDB>

    @Query("update sales set IsFavourite = 0")
    fun clearFavourites()

    /**
     * Counts rows whose IsPersonal column is 1; the Single emits 0 when none match.
     */
    @Query("select count(id) from sales where IsPersonal = 1")
    fun getPreferredSalesCount(): Single<Int>

}
