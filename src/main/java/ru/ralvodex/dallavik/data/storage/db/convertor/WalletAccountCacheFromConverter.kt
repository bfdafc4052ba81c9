/*
 * Converts the nested WalletAccountResultDB.CacheFrom value to JSON text for a Room column and
 * back. Both directions share one Moshi adapter that is created on first use. Null passes through
 * unchanged and is never handed to the adapter.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.ralvodex.dallavik.data.storage.db.adapter.BigDecimalAdapter
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB

class WalletAccountCacheFromConverter {

    /**
     * KotlinJsonAdapterFactory is added before BigDecimalAdapter. It only claims Kotlin classes,
     * so BigDecimal fields still fall through to BigDecimalAdapter despite that order.
     */
    private val adapter: JsonAdapter<WalletAccountResultDB.CacheFrom?> by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(BigDecimalAdapter)
            .build()
            .adapter(WalletAccountResultDB.CacheFrom::class.java)
    }

    @TypeConverter
    fun jsonToWalletAccountCacheFrom(value: String?): WalletAccountResultDB.CacheFrom? {
        return value?.let { adapter.fromJson(it) }
    }

    @TypeConverter
    fun walletAccountCacheFromToJson(walletAccountResult: WalletAccountResultDB.CacheFrom?): String? {
        return walletAccountResult?.let { adapter.toJson(it) }
    }
}
