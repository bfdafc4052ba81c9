/*
 * Stateless singleton screen action marking a click on the buy-ticket button.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object BuyTicketButtonClicked : ScreenAction()
