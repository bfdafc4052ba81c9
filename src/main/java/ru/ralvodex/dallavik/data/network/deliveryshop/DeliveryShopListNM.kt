/*
 * Moshi model for a delivery shop list response, read from "items".
 */
package ru.ralvodex.dallavik.data.network.deliveryshop

import com.squareup.moshi.Json

data class DeliveryShopListNM(
    @Json(name = "items")
    val items: List<DeliveryShopNM>
)
