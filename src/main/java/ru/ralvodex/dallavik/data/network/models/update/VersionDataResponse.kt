/*
 * Top-level version payload: one non-null "version" object holding the current and actual blocks.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class VersionDataResponse(
    @Json(name = "version") val version: VersionDataVersionBlock
)
