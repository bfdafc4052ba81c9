/*
 * Plain wrapper around a GoPagedFavoritesListUi; unlike the classes around it, it is not itself a
 * ScreenAction.
 */
package go.favorites

import go.favorites.list.entities.GoPagedFavoritesListUi

data class ProductListResult(val pagedProductListUi: GoPagedFavoritesListUi)
