/*
 * Caches a WalletAccountResult with a tag for which source it came from, both stored through the
 * listed converters.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import ru.ralvodex.dallavik.data.storage.db.convertor.WalletAccountCacheFromConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.WalletAccountResultConverter
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

@Entity(tableName = "wallet_account_result")
@TypeConverters(WalletAccountResultConverter::class, WalletAccountCacheFromConverter::class)
data class WalletAccountResultDB(
        @PrimaryKey(autoGenerate = true)
        val id: Int,
        val walletAccountResult: WalletAccountResult,
        val cacheFrom : CacheFrom
) {
    /**
     * Stored through WalletAccountCacheFromConverter, so a caller can tell cached account, user
     * preview and default bank results apart.
     */
    enum class CacheFrom {
        ACCOUNT, USER_PREVIEW, DEFAULT_BANK
    }
}
