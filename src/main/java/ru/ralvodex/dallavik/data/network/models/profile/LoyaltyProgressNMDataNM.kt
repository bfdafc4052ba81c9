/*
 * Payload of the loyalty-progress response, carrying a nullable list of params.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class LoyaltyProgressNMDataNM(
    @Json(name = "params") val params: List<LoyaltyProgressNMParam>?
)
