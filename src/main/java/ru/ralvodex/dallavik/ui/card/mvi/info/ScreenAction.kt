/*
 * Sealed root for the action types in this package, so a when over ScreenAction can be exhaustive
 * without an else branch.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

sealed class ScreenAction
