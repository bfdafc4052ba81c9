/*
 * Pairs a delivery date with a start-to-end time window for that day.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import org.threeten.bp.LocalDate

data class ShippingDateTime(
    val date: LocalDate,
    val time: ShippingTime
)
