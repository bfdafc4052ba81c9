/*
 * Moshi model of the suggestions "data" object, which wraps the "suggestions" array.
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListSuggestionsDataNM(
    @Json(name = "suggestions") val suggestions: List<PurchaseListSuggestionNM>
)
