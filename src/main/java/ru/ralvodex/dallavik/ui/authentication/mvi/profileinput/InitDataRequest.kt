/*
 * Data-free action that ActionsReducer routes to processInitDataRequest.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

object InitDataRequest : ScreenAction()
