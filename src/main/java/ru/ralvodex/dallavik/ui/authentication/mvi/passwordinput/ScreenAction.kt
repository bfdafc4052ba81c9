package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

/**
 * Sealed, so subclasses can only be declared in this module, which keeps the set of actions
 * closed.
 */
sealed class ScreenAction
