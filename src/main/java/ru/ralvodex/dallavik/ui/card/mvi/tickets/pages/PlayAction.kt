/*
 * Singleton screen action with no payload for the play action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object PlayAction : ScreenAction()
