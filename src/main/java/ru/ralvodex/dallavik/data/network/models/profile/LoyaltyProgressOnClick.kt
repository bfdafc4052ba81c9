/*
 * Moshi model of a param's click action, with a nullable action type and value.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class LoyaltyProgressOnClick(
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "value") val value: String?
)
