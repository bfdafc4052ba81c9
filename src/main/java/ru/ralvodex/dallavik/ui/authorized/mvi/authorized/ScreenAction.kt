/*
 * Sealed base of every screen action, so a when over actions can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

sealed class ScreenAction
