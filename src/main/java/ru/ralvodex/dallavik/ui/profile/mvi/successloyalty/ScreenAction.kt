/*
 * Sealed root of the actions the reducer dispatches on exhaustively.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

sealed class ScreenAction
