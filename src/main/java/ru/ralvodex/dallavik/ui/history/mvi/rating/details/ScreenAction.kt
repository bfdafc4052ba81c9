/*
 * The sealed root of all screen actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

sealed class ScreenAction
