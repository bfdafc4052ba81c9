package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

import search.entities.SearchResponseListUiState

/**
 * Takes the cart items (may be null), the search response (may be null) and whether the user is
 * adult, and builds the search result list; null when there is no response.
 */
interface SearchResponseToUiTransformer :
    (List<CartItem>?, CatalogSearchResponse?, Boolean) -> SearchResponseListUiState? {
    override fun invoke(
        cartItems: List<CartItem>?,
        catalogSearchResponse: CatalogSearchResponse?,
        isUserAdult: Boolean
    ): SearchResponseListUiState?
}
