/*
 * Caches one wallet account result together with where it was cached from; replace is the write
 * path that keeps at most one row.
 */
package ru.ralvodex.dallavik.data.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

@Dao
interface WalletAccountResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(wallet: WalletAccountResultDB)

    @Query("select * from wallet_account_result limit 1")
    fun fetch(): Single<WalletAccountResultDB>

    @Query("delete from wallet_account_result")
    fun clearAll()

    /**
     * The transaction makes the delete and insert atomic, so readers never see the table emptied
     * mid-swap; the stored row always gets id 0.
     */
    @Transaction
    fun replace(wallet: WalletAccountResult, cacheFrom: WalletAccountResultDB.CacheFrom) {
        clearAll()
        add(WalletAccountResultDB(0, wallet, cacheFrom))
    }
}
