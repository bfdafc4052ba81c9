/*
 * Singleton ScreenActions case for retrying the page load.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

object Retry : ScreenActions()
