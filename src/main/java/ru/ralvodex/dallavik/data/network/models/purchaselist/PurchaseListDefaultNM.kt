/*
 * Moshi root model of the default purchase list response, which unwraps its "data" object.
 */
package ru.ralvodex.dallavik.data.network.models.purchaselist

import com.squareup.moshi.Json

data class PurchaseListDefaultNM(
    @Json(name = "data") val data: PurchaseListDefaultDataNM
)
