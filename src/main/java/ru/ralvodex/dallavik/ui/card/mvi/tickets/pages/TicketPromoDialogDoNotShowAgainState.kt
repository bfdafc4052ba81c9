/*
 * A screen action with no payload; as an object, every dispatch shares one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object TicketPromoDialogDoNotShowAgainState: ScreenAction()
