/*
 * Sealed root of the screen actions, letting a when over them be exhaustive.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

sealed class ScreenAction
