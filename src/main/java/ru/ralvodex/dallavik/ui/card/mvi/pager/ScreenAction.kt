/*
 * Sealed root of this screen's actions; ActionsReducer's when must cover every subclass.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

sealed class ScreenAction
