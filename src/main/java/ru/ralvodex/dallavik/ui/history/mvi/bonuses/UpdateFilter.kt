/*
 * Screen action carrying a filter string, the same type as ViewState.filter.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

data class UpdateFilter(val filter: String) : ScreenAction()
