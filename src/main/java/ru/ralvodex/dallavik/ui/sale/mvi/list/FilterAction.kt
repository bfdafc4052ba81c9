package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.Filter

/**
 * Wraps a Filter as filter; ActionsReducer forwards it to processFilterAction.
 */
data class FilterAction(val filter: Filter) : ScreenAction()
