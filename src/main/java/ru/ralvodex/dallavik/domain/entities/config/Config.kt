/*
 * Represents a configuration value as a plain string, a list of name/type/value document entries,
 * or a single unknown case; Moshi generates adapters only for the document classes.
 */
package ru.ralvodex.dallavik.domain.entities.config

import com.squareup.moshi.JsonClass

sealed class Config {
    class StringConfig(
            val value: String
    ) : Config()

    @JsonClass(generateAdapter = true)
    class DocumentConfig(
            val documents: List<DocumentItemConfig>
    ) : Config() {
        @JsonClass(generateAdapter = true)
        data class DocumentItemConfig(
                val name: String,
                val type: String,
                val value: String
        )
    }

    object UnknownConfig : Config()
}
