/*
 * A singleton ScreenAction that signals a refresh request and carries no data.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

object RefreshClicked : ScreenAction()
