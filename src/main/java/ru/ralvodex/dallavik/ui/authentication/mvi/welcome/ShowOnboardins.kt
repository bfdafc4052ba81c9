/*
 * Action carrying an integer show value for processShowOnboardins.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

data class ShowOnboardins(val show: Int): ScreenAction()
