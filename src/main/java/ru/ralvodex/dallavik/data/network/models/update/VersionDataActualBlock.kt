/*
 * Moshi model of the "actual" version entry: value is non-null, while description and store link
 * are nullable.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class VersionDataActualBlock(
    @Json(name = "value") val value: String,
    @Json(name = "description") val description: String?,
    @Json(name = "store_link") val storeLink: String?
)
