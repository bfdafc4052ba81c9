/*
 * Holds a latitude and longitude pair as two Double values.
 */
package ru.ralvodex.dallavik.domain.entities.location

data class GeoPoint(
    val lat: Double,
    val lng: Double
)
