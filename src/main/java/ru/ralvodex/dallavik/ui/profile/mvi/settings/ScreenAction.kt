package ru.ralvodex.dallavik.ui.profile.mvi.settings

/**
 * Sealed, so a when over actions can cover every case exhaustively.
 */
internal sealed class ScreenAction
