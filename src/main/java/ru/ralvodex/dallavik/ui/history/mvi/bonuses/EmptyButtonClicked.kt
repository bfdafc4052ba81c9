/*
 * Singleton screen action with no payload, for the empty-state button click.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

object EmptyButtonClicked : ScreenAction()
