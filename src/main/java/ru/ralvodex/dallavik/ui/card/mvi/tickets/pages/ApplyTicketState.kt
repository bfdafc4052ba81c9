/*
 * Screen action wrapping an LceStateGeneric of Unit and String for applying a ticket.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ApplyTicketState(
    val state: LceStateGeneric<Unit, String>
) : ScreenAction()
