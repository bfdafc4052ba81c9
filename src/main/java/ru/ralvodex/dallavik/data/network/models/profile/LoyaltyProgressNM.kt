/*
 * Root of the loyalty-progress response; only data is declared non-null here.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class LoyaltyProgressNM(
    @Json(name = "data") val data: LoyaltyProgressNMDataNM
)
