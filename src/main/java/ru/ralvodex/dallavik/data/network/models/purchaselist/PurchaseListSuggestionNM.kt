/*
 * Moshi model of one suggestion; the JSON key "value" carries its text and "id" its number.
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListSuggestionNM(
    @Json(name = "id") val id: Int,
    @Json(name = "value") val value: String
)
