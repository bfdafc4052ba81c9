/*
 * Action carrying a replacement filter string of the same type as ViewState.filter.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

data class UpdateFilter(
    val filter: String
) : ScreenAction()
