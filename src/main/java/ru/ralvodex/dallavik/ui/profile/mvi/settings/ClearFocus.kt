/*
 * Singleton action without payload; ActionsReducer sends it to processClearFocus.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object ClearFocus : ScreenAction()
