/*
 * Singleton ScreenActions case for clearing the handled uri.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

object UriClear : ScreenActions()
