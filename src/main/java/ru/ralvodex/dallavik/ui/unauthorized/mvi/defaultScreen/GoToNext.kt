/*
 * Singleton action with no data, handled by processGoToNext.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

object GoToNext : ScreenAction()
