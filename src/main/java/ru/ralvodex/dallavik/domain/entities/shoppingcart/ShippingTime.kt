/*
 * Holds a delivery time window bounded by start and end times of day.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import org.threeten.bp.LocalTime

data class ShippingTime(
    val start: LocalTime,
    val end: LocalTime
)
