/*
 * Moshi model of a shop's map position, with latitude and longitude stored as doubles.
 */
package ru.ralvodex.dallavik.data.network.deliveryshop

import com.squareup.moshi.Json

data class LocationNM(
    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double
)
