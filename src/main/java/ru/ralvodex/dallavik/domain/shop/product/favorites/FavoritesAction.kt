/*
 * Actions the favorites model reduces into its state. Each variant except DoNothing carries an LCE
 * state for one field: the favorites list, one product's id-and-flag toggle, or next-page loading.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites

import kotlin.Pair
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse

sealed class FavoritesAction {
    object DoNothing: FavoritesAction()
    data class FavoritesUpdate(val state: LceStateGeneric<FavoriteResponse, Throwable>) : FavoritesAction()
    data class FavoriteState(val state: LceStateGeneric<Pair<Int, Boolean>, Throwable>): FavoritesAction()
    data class NextPageLoadingStateUpdate(
        val state: LceStateGeneric<Unit, Throwable>
    ) : FavoritesAction()
}
