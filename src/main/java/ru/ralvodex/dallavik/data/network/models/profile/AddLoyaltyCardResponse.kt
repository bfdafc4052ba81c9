/*
 * Response body whose payload sits under the JSON "data" key.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class AddLoyaltyCardResponse(@Json(name = "data") val data: AddLoyaltyCardResponseData)
