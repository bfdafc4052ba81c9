/*
 * Sealed root of every action, so the reducer's when is exhaustive.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

sealed class ScreenAction
