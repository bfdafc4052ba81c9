/*
 * Singleton action with no data, routed to processUpdateDynamicTexts.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

object UpdateDynamicTexts : ScreenAction()
