/*
 * Sealed root of this screen's actions, matched exhaustively in ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

sealed class ScreenAction
