/*
 * Stores a Story as JSON text in a Room column and reads it back through one lazily built Moshi
 * adapter. Null maps to null in both directions.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.ralvodex.dallavik.domain.entities.stories.Story

class StoriesConverter {

    /**
     * Unlike the wallet and product converters, this one registers no BigDecimalAdapter, so Story
     * is handled by the reflection factory alone.
     */
    private val adapter: JsonAdapter<Story> by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Story::class.java)
    }

    @TypeConverter
    fun fromDB(value: String?): Story? {
        return value?.let { adapter.fromJson(value) }
    }

    @TypeConverter
    fun toDB(story: Story?): String? {
        return story?.let { adapter.toJson(it) }
    }
}
