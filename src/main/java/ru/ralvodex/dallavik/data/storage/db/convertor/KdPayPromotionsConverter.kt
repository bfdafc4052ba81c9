/*
 * Room converter that stores WalletBannersDb.Items as one JSON text column and reads it back
 * through a Moshi adapter.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb

class KdPayPromotionsConverter {
    /**
     * Builds a Moshi instance with Kotlin reflection support. It runs only when the lazy adapter
     * is first used.
     */
    private object PromotionsAdapterSupplier : () -> JsonAdapter<WalletBannersDb.Items> {
        override fun invoke() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(WalletBannersDb.Items::class.java)
    }

    private val adapter by lazy(PromotionsAdapterSupplier)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJson(json: String?) = json?.let { adapter.fromJson(it) }

    @TypeConverter
    fun toJson(paramsDB: WalletBannersDb.Items?): String? = paramsDB?.let { adapter.toJson(it) }
}
