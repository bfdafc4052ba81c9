/*
 * Carries the nullable status field that Moshi reads from the JSON key "status".
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class AddLoyaltyCardResponseData(
    @Json(name = "status") val status: String?
)
