/*
 * Moshi request body that sends the chosen delivery shop id as "value".
 */
package ru.ralvodex.dallavik.data.network.deliveryshop

import com.squareup.moshi.Json

data class DeliveryShopChangeRequest(
    @Json(name = "value")
    val id: String
)
