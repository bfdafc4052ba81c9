/*
 * Action that hands over a LceStateGeneric of ShowcaseShortItem lists, with String as second type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateShowcase(val state: LceStateGeneric<List<TicketScreen.ShowcaseShortItem>, String>) : ScreenAction()
