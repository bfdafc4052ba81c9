/*
 * A sealed base type, so a when over screen actions can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

sealed class ScreenAction
