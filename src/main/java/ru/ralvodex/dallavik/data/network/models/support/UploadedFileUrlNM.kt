/*
 * Moshi maps a JSON response whose "data" object carries one "url" string.
 */
package ru.ralvodex.dallavik.data.network.models.support

import com.squareup.moshi.Json

data class UploadedFileUrlNM(
    @Json(name = "data")
    val `data`: Data
) {
    data class Data(
        @Json(name = "url")
        val url: String
    )
}
