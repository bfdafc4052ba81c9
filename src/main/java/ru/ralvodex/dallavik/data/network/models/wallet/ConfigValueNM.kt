/*
 * A config value is one of three shapes: a plain string, a list of documents that each have a
 * name, type and value, or an unknown marker that carries no data.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates no adapter for the sealed type itself, so choosing a subtype depends on an
 * adapter supplied to Moshi.
 */
@JsonClass(generateAdapter = false)
sealed class ConfigValueNM {
    data class StringConfigNM(val value: String) : ConfigValueNM()

    @JsonClass(generateAdapter = true)
    data class DocumentsConfigNm(
        @Json(name = "documents")
        val documents: List<DocumentConfigItem>
    ) : ConfigValueNM() {
        data class DocumentConfigItem(
            @Json(name = "name")
            val name: String,

            @Json(name = "type")
            val type: String,

            @Json(name = "value")
            val value: String
        )
    }

    object UnknownConfig : ConfigValueNM()
}
