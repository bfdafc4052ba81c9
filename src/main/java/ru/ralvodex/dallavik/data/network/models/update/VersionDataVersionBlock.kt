/*
 * Pairs the non-null "current" and "actual" version blocks found under VersionDataResponse's
 * "version" key.
 */
package ru.ralvodex.dallavik.data.network.models.update

import com.squareup.moshi.Json

data class VersionDataVersionBlock(
    @Json(name = "current") val current: VersionDataCurrentBlock,
    @Json(name = "actual") val actual: VersionDataActualBlock
)
