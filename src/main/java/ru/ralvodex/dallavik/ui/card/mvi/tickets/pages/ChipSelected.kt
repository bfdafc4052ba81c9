/*
 * Screen action carrying the TicketType of the selected chip, in a field named id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

data class ChipSelected(
    val id: TicketType
) : ScreenAction()
