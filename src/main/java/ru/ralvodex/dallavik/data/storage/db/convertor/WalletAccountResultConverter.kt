/*
 * Converts the domain WalletAccountResult to JSON text for a Room column and back. Moshi handles
 * decimal fields through BigDecimalAdapter, and the adapter is built on first use. Null on either
 * side yields null without touching the adapter.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.ralvodex.dallavik.data.storage.db.adapter.BigDecimalAdapter
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

class WalletAccountResultConverter {

    /**
     * The adapter is typed as nullable, but it never receives null, because each let call returns
     * null first.
     */
    private val adapter: JsonAdapter<WalletAccountResult?> by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(BigDecimalAdapter)
            .build()
            .adapter(WalletAccountResult::class.java)
    }

    @TypeConverter
    fun jsonToWalletAccountResult(value: String?): WalletAccountResult? {
        return value?.let { adapter.fromJson(it) }
    }

    @TypeConverter
    fun walletAccountResultToJson(walletAccountResult: WalletAccountResult?): String? {
        return walletAccountResult?.let { adapter.toJson(it) }
    }
}
