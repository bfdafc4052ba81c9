/*
 * Holds an order payment status, read from the JSON keys "type" and "payment_amount".
 */
package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json

data class OrderPayStatusNM(@Json(name = "type") val type: String,
                            @Json(name = "payment_amount") val amount: Double)
