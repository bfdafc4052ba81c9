/*
 * A selectable chip pairing a ticket type with its label.
 */
package tickets.entities

import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

data class Chip(
    val id: TicketType,
    val title: String,
    val selected: Boolean,
)
