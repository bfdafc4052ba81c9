/*
 * Singleton action that the presenter produces for each OK button click.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

object CloseScreen: ScreenAction()
