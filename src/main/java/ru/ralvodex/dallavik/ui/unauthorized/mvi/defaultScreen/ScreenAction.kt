/*
 * Sealed root of screen actions, which keeps the reducer's when exhaustive.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

sealed class ScreenAction
