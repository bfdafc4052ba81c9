/*
 * Data-free action that ActionsReducer routes to processDismissError.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

object DismissError : ScreenAction()
