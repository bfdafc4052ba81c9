/*
 * Moshi model of one indexed entry that holds its own nested list of loyalty-progress params.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class LoyaltyProgressItem(
    @Json(name = "index") val index: Int?,
    @Json(name = "params") val params: List<LoyaltyProgressNMParam>?
)
