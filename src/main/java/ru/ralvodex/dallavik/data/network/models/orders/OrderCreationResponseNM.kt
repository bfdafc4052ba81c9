/*
 * Wraps the single integer id of an order creation reply.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json

data class OrderCreationResponseNM(
    @Json(name = "id")
    val id: Int
)
