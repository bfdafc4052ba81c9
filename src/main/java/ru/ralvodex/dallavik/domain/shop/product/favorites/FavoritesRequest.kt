/*
 * Requests that the favorites model queues from its public methods and turns into repository
 * commands.
 */
package ru.ralvodex.dallavik.domain.shop.product.favorites

sealed class FavoritesRequest {
    object Refresh : FavoritesRequest()
    data class LoadPageByNumber(val pageNumber: Int) : FavoritesRequest()
    data class SetFavoriteRequest(val productId: Int, val isFavorite: Boolean): FavoritesRequest()
}
