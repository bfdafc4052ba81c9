/*
 * Wraps a ticket list that may be null, so callers must handle null and empty alike.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

data class MiddlewareTicketResponceNM(
    val tickets: List<TicketNM>?
)
