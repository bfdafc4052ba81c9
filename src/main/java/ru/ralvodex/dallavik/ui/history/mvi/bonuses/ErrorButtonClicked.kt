/*
 * Singleton screen action with no payload, for the error-state button click.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

object ErrorButtonClicked : ScreenAction()
