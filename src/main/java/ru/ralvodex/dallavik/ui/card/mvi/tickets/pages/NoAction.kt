/*
 * Singleton screen action with no payload, a separate object from DoNothing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object NoAction : ScreenAction()
