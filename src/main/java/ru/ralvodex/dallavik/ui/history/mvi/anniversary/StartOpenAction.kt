/*
 * Stateless action asking the presenter to open the sale screen.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

object StartOpenAction : ScreenAction()
