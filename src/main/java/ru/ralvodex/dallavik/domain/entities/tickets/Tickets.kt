package ru.ralvodex.dallavik.domain.entities.tickets

/**
 * Tickets loaded for one [ticketType], so the screen can select the chip that matches the data.
 */
data class Tickets(
    val tickets: List<TicketModel>,
    val ticketType: TicketType
)
