/*
 * Singleton screen action with no payload, named DoNothing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object DoNothing : ScreenAction()
