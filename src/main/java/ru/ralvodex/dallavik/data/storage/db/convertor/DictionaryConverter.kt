/*
 * Room converter that stores ShippingMethodDB.Dictionary as JSON text. It is listed among
 * ShopDatabase's converters, so any entity field of that type goes through it.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingMethodDB

class DictionaryConverter {
    /**
     * KotlinJsonAdapterFactory reads Kotlin constructor parameters and nullability by reflection.
     * The adapter is built only on first use.
     */
    private object DictionaryAdapterSupplier : () -> JsonAdapter<ShippingMethodDB.Dictionary> {
        override fun invoke() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ShippingMethodDB.Dictionary::class.java)
    }

    private val adapter by lazy(DictionaryAdapterSupplier)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJson(json: String?) = json?.let { adapter.fromJson(json) }

    @TypeConverter
    fun toJson(dictionary: ShippingMethodDB.Dictionary?): String? = dictionary?.let { adapter.toJson(it) }
}
