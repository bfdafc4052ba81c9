/*
 * Sealed root of the cheque screen's actions, so a when over it can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

sealed class ScreenAction
