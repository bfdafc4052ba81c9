/*
 * Room converter that turns Backdrop.Suggestion into JSON text and back using a lazily created
 * Moshi adapter.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop

class KdPayPromotionsBackdropSuggestionConverter {
    /**
     * Builds a Moshi instance with reflection-based Kotlin support. The lazy property invokes it
     * once per converter instance.
     */
    private object BackdropSuggestionAdapterSupplier : () -> JsonAdapter<Backdrop.Suggestion> {
        override fun invoke() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Backdrop.Suggestion::class.java)
    }

    private val adapter by lazy(BackdropSuggestionAdapterSupplier)

    @TypeConverter
    @Throws(IOException::class)
    fun fromJson(json: String?) = json?.let { adapter.fromJson(it) }

    @TypeConverter
    fun toJson(paramsDB: Backdrop.Suggestion?): String? = paramsDB?.let { adapter.toJson(it) }
}
