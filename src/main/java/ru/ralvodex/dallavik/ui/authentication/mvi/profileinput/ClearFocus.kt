/*
 * Data-free action that ActionsReducer routes to processClearFocus.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

object ClearFocus  : ScreenAction()
