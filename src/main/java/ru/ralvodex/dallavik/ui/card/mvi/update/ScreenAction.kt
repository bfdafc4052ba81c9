/*
 * Sealed root of the screen's actions, so reducers can match them exhaustively.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

sealed class ScreenAction
