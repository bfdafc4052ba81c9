/*
 * Moshi envelope whose optional data key holds the profile payload.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class GetProfileFormResponseNM(
    @Json(name = "data") val data: GetProfileNM?
)
