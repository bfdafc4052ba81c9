/*
 * Wraps a LceStateGeneric typed with FavoritesScreen.FavoritesListState and String as a
 * ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListInitial(
    val state: LceStateGeneric<FavoritesScreen.FavoritesListState, String>
) : ScreenAction()
