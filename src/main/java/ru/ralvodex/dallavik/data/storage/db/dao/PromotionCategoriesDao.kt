/*
 * Gives Room access to the promotion_categories table, with reads of all rows or of one row by id.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB

@Dao
interface PromotionCategoriesDao {

    @Query("select * from promotion_categories")
    fun getAll(): Single<List<PromotionCategoryDB>>

    /**
     * The Single emits EmptyResultSetException when no row has this id.
     */
    @Query("select * from promotion_categories where id = :id")
    fun getById(id: Int): Single<PromotionCategoryDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list: List<PromotionCategoryDB>)

    @Query("delete from promotion_categories")
    fun clear()
}
