/*
 * Declares paged loading of favourites and marking a product as favourite or not, both as deferred
 * Rx operations.
 */
package ru.ralvodex.dallavik.repository.shop.product

import io.reactivex.Completable
import io.reactivex.Single

import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse

interface FavoriteRepository {
    fun getFavorites(pageNumber: Int, pageSize: Int): Single<FavoriteResponse>
    fun setFavorite(productId : Int, favorite: Boolean): Completable
}
