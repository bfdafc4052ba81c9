/*
 * Action whose handler in SuccessPresenter leaves the state unchanged.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

object NoAction : ScreenAction()
