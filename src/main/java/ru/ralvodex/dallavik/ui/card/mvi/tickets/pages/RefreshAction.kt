/*
 * Singleton screen action with no payload that requests a refresh.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

object RefreshAction : ScreenAction()
