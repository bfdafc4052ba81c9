package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

/**
 * Sealed, so ActionsReducer's when over the showcase actions stays exhaustive.
 */
sealed class ScreenAction
