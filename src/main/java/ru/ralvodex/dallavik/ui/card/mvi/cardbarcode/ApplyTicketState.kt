/*
 * Action carrying an LceStateGeneric<Unit, String> for applying a ticket, handled by
 * processApplyTicketState.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ApplyTicketState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
