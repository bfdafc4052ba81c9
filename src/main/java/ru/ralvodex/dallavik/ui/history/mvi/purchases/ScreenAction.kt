/*
 * Sealed base for this screen's actions, so a when over its subclasses can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

sealed class ScreenAction
