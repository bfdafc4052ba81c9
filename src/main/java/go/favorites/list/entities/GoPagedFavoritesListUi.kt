/*
 * Pairs the product rows of a favorites page with the Pageable describing its pagination.
 */
package go.favorites.list.entities

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

data class GoPagedFavoritesListUi(
    val productListUi: List<GoProductItemUi>,
    val pageable: Pageable)
