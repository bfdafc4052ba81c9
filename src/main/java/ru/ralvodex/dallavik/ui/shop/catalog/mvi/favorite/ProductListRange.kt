/*
 * Same shape as ProductListInitial, but because the data class equals() also checks the type, a
 * ProductListRange is never equal to it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListRange(
    val state: LceStateGeneric<FavoritesScreen.FavoritesListState, String>
) : ScreenAction()
