/*
 * Screen action that asks to open a filter of the given type.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType

data class OpenFilter(
    val type: FilterType
) : ScreenAction()
