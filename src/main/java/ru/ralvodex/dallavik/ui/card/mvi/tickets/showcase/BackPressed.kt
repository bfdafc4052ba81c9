/*
 * A singleton action with no payload for the showcase back press, handled by processBackPressed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

object BackPressed: ScreenAction()
