/*
 * Moshi model of a time range whose start and end stay raw, unparsed strings.
 */
package ru.ralvodex.dallavik.data.network.deliveryshop

import com.squareup.moshi.Json

data class TimeRangeNM(
    @Json(name = "start")
    val start: String,

    @Json(name = "end")
    val end: String
)
