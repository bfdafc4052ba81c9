/*
 * Gives Room access to the personal_promotions_banner table, holding WalletBannersDb rows. replace
 * clears the table and inserts one row inside a single transaction.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb

@Dao
interface PersonalPromotionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(bannersDB: WalletBannersDb)

    @Transaction
    fun replace(bannersDB: WalletBannersDb) {
        clearAll()
        add(bannersDB)
    }

    /**
     * A Room Single emits EmptyResultSetException when the table is empty, and otherwise emits the
     * first row returned.
     */
    @Query(value = "select * from personal_promotions_banner")
    fun fetch(): Single<WalletBannersDb>

    @Query(value = "delete from personal_promotions_banner")
    fun clearAll()
}
