/*
 * Wraps one integer id that Moshi reads from the JSON key "id".
 */
package ru.ralvodex.dallavik.domain.entities.orders

import com.squareup.moshi.Json

data class OrderCreation(
    @Json(name = "id") val id: Int
)
