/*
 * Distance helpers. distanceTo measures metres from a GeoPoint through Location.distanceBetween.
 * distanceToText turns that figure into a metres or kilometres string resource. A null input
 * yields null from both.
 */
package com.selsalix.ui_price_checker.shop_select

import android.content.res.Resources
import android.location.Location
import com.selsalix.ui_price_checker.R
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import kotlin.math.roundToInt

fun GeoPoint?.distanceTo(latitude: Double?, longitude: Double?): Float? =
    // Without both coordinates and a point there is no distance
    if (latitude == null || longitude == null || this == null) null
    else FloatArray(1).also {
        // distanceBetween writes the metre result into slot 0 of the one-slot array, and that slot
        // is returned.
        Location.distanceBetween(
            this.lat,
            this.lng,
            latitude,
            longitude,
            it
        )
    }[0]

/**
 * Rounds to tenths of a km. For example, 1234 m gives 12.34, which rounds to 12 and becomes 1.2
 * km. 850 m gives 8.5, which rounds to 9, so 0.9 is under 1 and the text shows "850" metres. 950 m
 * gives 9.5, which rounds to 10, so the text shows "1.0" km.
 */
fun distanceToText(resources: Resources, distanceMeters: Float?): String? =
    if (distanceMeters == null) null
    else (((distanceMeters / 1000) * 10.0).roundToInt() / 10.0).let { distanceKm ->
        if (distanceKm < 1.0) resources.getString(
            R.string.meters,
            distanceMeters.toInt().toString()
        ) else resources.getString(R.string.kilometers, distanceKm.toString())
    }
