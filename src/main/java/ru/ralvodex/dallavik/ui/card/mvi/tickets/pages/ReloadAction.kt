/*
 * Singleton screen action with no payload that requests a reload.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object ReloadAction : ScreenAction()
