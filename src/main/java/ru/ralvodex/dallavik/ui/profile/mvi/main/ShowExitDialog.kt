/*
 * Stateless singleton action for showing the exit dialog; one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object ShowExitDialog : ScreenAction()
