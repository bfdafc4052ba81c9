/*
 * Stateless action asking the presenter to navigate to profile settings.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

object StartOpenProfile : ScreenAction()
