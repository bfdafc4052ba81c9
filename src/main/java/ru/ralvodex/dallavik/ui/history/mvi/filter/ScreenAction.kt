package ru.ralvodex.dallavik.ui.history.mvi.filter

/**
 * Sealed, so subclasses must share this module and package, and a when over ScreenAction can be
 * exhaustive.
 */
sealed class ScreenAction
