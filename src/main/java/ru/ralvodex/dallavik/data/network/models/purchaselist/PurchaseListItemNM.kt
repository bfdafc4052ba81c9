/*
 * Moshi model of one purchase list entry, read from the JSON keys "id" and "name".
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListItemNM(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
