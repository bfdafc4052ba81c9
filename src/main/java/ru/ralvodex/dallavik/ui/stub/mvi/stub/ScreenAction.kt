/*
 * Sealed root of the stub screen actions, matched exhaustively by ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

sealed class ScreenAction
