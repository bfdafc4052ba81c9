/*
 * Moshi model of the "current" version entry: a non-null status plus a nullable description.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class VersionDataCurrentBlock(
    @Json(name = "status") val status: String,
    @Json(name = "description") val description: String?
)
