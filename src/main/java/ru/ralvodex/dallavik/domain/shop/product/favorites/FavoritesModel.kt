/*
 * Contract of the favorites model. Callers start a refresh, paging or a favorite toggle through
 * the three methods and get the results only as LCE streams, never as return values.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites

import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse

interface FavoritesModel {
    fun refresh()
    fun setFavorite(productId: Int, isFavorite: Boolean)
    fun loadPageByNumber(pageNumber: Int)
    val favorites: Observable<LceStateGeneric<FavoriteResponse, Throwable>>
    val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
    val setFavoriteState: Observable<LceStateGeneric<Pair<Int, Boolean>, Throwable>>
}
