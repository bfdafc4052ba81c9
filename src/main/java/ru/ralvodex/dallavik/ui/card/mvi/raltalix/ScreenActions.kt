/*
 * Sealed base of this screen's actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

sealed class ScreenActions
