/*
 * Bundles three nullable load states for favorites: the list, next-page loading, and a
 * set-favorite result pairing an Int with a Boolean.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse

data class FavoritesState(
  var favorites: LceStateGeneric<FavoriteResponse, Throwable>? = null,
  var nextPageLoadingState: LceStateGeneric<Unit, Throwable>? = null,
  val setFavoriteState: LceStateGeneric<Pair<Int, Boolean>, Throwable>? = null
)
