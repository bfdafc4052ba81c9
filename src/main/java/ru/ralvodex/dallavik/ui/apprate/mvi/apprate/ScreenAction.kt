/*
 * Sealed root of the screen actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

sealed class ScreenAction
