/*
 * Action that carries the selected chip as a TicketType, reduced through processChipSelected.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

data class ChipSelected(val chipId: TicketType) : ScreenAction()
