/*
 * Defines the favorites transformer as a function type from nullable cart items, a favorites
 * response and an adult flag to a FavoritesListState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers

import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen

interface FavoritesToUiTransformer : (
    List<CartItem>?, FavoriteResponse, Boolean
) -> FavoritesScreen.FavoritesListState
