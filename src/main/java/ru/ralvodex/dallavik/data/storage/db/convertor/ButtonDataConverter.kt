/*
 * Room converter that stores ButtonDataDB as JSON text through a Moshi adapter, in both
 * directions.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import ru.ralvodex.dallavik.data.storage.db.models.ButtonDataDB

class ButtonDataConverter {
    /**
     * Builds a complete Moshi instance with Kotlin reflection support. The lazy delegate below
     * runs it once per converter instance, not once per conversion.
     */
    private object ButtonDataAdapterSupplier : () -> JsonAdapter<ButtonDataDB> {
        override fun invoke() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ButtonDataDB::class.java)
    }

    /**
     * lazy is synchronized by default, so concurrent first conversions share one adapter.
     */
    private val adapter by lazy(ButtonDataAdapterSupplier)

    @TypeConverter
    fun jsonObjectToString(value: ButtonDataDB?) = value?.let { adapter.toJson(it) }

    @TypeConverter
    @Throws(IOException::class)
    fun stringToJSONObject(value: String?) = value?.let { adapter.fromJson(it) }
}
