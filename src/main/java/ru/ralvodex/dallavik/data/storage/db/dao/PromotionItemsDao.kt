/*
 * Gives Room access to the promotion_items table, where the isFavorite flag marks the subset
 * returned by getFavourites.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB

@Dao
interface PromotionItemsDao {

    @Query("select * from promotion_items")
    fun getAll(): Single<List<PromotionItemDB>>

    @Query("select * from promotion_items where id = :id")
    fun getById(id: Int): Single<PromotionItemDB>

    /**
     * getFavourites and clearFavourites act only on rows whose isFavorite is 1. clear, by
     * contrast, removes every row.
     */
    @Query("select * from promotion_items where isFavorite = 1")
    fun getFavourites(): Single<List<PromotionItemDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list: List<PromotionItemDB>)

    @Query("delete from promotion_items")
    fun clear()

    @Query("delete from promotion_items where isFavorite = 1")
    fun clearFavourites()
}
