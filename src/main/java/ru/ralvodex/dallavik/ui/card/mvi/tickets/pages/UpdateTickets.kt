/*
 * Action that hands over a LceStateGeneric of Tickets, with String as its second type; data-class
 * equality compares that state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets

data class UpdateTickets(val state: LceStateGeneric<Tickets, String>) : ScreenAction()
