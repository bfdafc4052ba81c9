/*
 * Sealed root of the screen actions, so when-expressions over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

sealed class ScreenAction
