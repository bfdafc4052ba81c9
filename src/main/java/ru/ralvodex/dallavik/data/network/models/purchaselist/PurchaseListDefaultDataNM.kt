/*
 * Moshi model of the inner "data" object, holding the "list" array of purchase items.
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListDefaultDataNM(
    @Json(name = "list") val list: List<PurchaseListItemNM>
)
