package ru.ralvodex.dallavik.ui.authentication.mvi.otp

/**
 * Sealed, so the set of actions is closed and a `when` over them can be exhaustive.
 */
sealed class ScreenAction
