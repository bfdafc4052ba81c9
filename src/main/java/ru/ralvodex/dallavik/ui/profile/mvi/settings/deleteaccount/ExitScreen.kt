/*
 * Argument-free singleton action that the presenter emits for every exit tap.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

object ExitScreen : ScreenAction()
