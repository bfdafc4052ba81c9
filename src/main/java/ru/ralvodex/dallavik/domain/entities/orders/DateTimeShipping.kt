/*
 * Immutable value holding a start and end LocalDateTime, compared by value.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import org.threeten.bp.LocalDateTime

data class DateTimeShipping(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
)
