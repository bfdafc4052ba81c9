/*
 * Moshi maps a JSON response whose "data" object wraps a "topics" array into these nested classes.
 */
package ru.ralvodex.dallavik.data.network.models.support

import com.squareup.moshi.Json

data class SupportTopicsNM(
    @Json(name = "data")
    val `data`: Data
) {
    data class Data(
        @Json(name = "topics")
        val topics: List<Topic>
    ) {
        /**
         * Each topic carries a numeric id, a string key and a display name.
         */
        data class Topic(
            @Json(name = "id")
            val id: Int,
            @Json(name = "key")
            val key: String,
            @Json(name = "name")
            val name: String
        )
    }
}
