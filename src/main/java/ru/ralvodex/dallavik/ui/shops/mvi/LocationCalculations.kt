/*
 * Measures the distance between a point and a coordinate in meters, then renders that distance as
 * localized text in meters or kilometers.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

import android.content.res.Resources
import android.location.Location

import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

import kotlin.math.roundToInt

/**
 * Yields null if the receiver or either coordinate is null. distanceBetween writes the meters into
 * results[0].
 */
fun GeoPoint?.distanceTo(latitude: Double?, longitude: Double?): Float? = if (latitude != null && longitude != null && this != null) {
    val results = FloatArray(1)
    Location.distanceBetween(lat, lng, latitude, longitude, results)
    results[0]
} else {
    null
}

fun distanceToText(resources: Resources,
                   distanceMeters: Float?): String? {
    if (distanceMeters == null) return null
    // Kilometers rounded to one decimal place
    val distanceKilometers = (distanceMeters / 1000.0 * 10).roundToInt() / 10.0
    return when {
        // The rounding happens before this check: 950 m becomes 1.0 km and shows as kilometers,
        // while 940 m becomes 0.9 and shows as 940 meters.
        distanceKilometers < 1.0 -> {
            resources.getString(R.string.map_controller_meters, distanceMeters.toInt().toString())
        }
        else -> resources.getString(R.string.map_controller_kilometers, distanceKilometers.toString())
    }
}
