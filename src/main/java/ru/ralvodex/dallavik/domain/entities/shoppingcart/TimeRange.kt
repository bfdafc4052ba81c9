/*
 * Holds a start and end pair kept as unparsed strings.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class TimeRange(
    val start: String,
    val end: String,
)
