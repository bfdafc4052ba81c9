package ru.ralvodex.dallavik.domain.entities.tickets

import org.threeten.bp.LocalDate

/**
 * ActualEnd carries only a date, unlike Showcase's LocalDateTime bounds; Type may be null.
 */
data class TicketModel(
    val Id: String,
    val Name: String,
    val StatusType: Int,
    val TicketType: Int,
    val ActualEnd: LocalDate,
    val Number: String,
    val Description: String,
    val ImageUrl: String? = null,
    val TextColor: String? = null,
    val SeparatedPartColor: String? = null,
    val LogoUrl: String? = null,
    val Type: TicketType? = null
)
