/*
 * Singleton screen action with no payload for going to the showcase.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object GotoShowcase : ScreenAction()
