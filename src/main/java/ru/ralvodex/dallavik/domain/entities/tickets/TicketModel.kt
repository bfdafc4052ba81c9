/*
 * Holds one read-only ticket whose status and ticket type are plain Ints, next to an optional
 * TicketType.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

import org.threeten.bp.LocalDate

/**
 * Only the image, colour, logo and type fields can be left out; actualEnd carries a date with no
 * time.
 */
data class TicketModel(
    val id: String,
    val name: String,
    val statusType: Int,
    val ticketType: Int,
    val actualEnd: LocalDate,
    val number: String,
    val description: String,
    val imageUrl: String? = null,
    val textColor: String? = null,
    val separatedPartColor: String? = null,
    val logoUrl: String? = null,
    val type: TicketType? = null
)
