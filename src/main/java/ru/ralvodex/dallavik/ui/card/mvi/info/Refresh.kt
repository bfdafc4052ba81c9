/*
 * Singleton screen action for the Refresh case, carrying no data.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object Refresh: ScreenAction()
