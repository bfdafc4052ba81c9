/*
 * Action that wraps one Sale; ActionsReducer routes it to processFavAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.dallavik.domain.entities.sale.Sale

data class FavAction(
        val sale: Sale
) : Action()
