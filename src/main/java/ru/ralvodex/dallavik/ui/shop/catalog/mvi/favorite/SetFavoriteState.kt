/*
 * Wraps a LceStateGeneric whose first type argument is a Pair of Int and Boolean.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class SetFavoriteState(
    val state: LceStateGeneric<Pair<Int, Boolean>, String>
) : ScreenAction()
