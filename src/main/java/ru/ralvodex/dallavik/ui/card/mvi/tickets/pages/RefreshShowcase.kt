/*
 * Singleton screen action with no payload that requests a showcase refresh.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object RefreshShowcase : ScreenAction()
