/*
 * Gives Room access to the promotion_collections table. It can read all rows or one row by id,
 * save rows with replace on conflict, and clear the table.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB

@Dao
interface PromotionCollectionsDao {

    @Query("select * from promotion_collections")
    fun getAll(): Single<List<PromotionCollectionDB>>

    /**
     * The Single emits EmptyResultSetException when no collection has this id.
     */
    @Query("select * from promotion_collections where id = :id")
    fun getById(id: Int): Single<PromotionCollectionDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list: List<PromotionCollectionDB>)

    @Query("delete from promotion_collections")
    fun clear()
}
