/*
 * Moshi root model of the suggestions response, which unwraps its "data" object.
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListSuggestionsNM(
    @Json(name = "data") val data: PurchaseListSuggestionsDataNM
)
