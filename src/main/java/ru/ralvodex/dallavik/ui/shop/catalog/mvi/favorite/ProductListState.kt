/*
 * Same payload type as ProductListInitial and ProductListRange, and only the class tells the three
 * apart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListState(
    val state: LceStateGeneric<FavoritesScreen.FavoritesListState, String>
) : ScreenAction()
