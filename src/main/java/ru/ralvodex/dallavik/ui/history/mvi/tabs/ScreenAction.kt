/*
 * Sealed root of history tab actions; subclasses must share its package and module.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

sealed class ScreenAction
