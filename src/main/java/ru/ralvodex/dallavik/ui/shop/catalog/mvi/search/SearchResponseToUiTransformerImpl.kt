/*
 * Builds the search list UI state from a search response and the cart items. Categories are passed
 * through, each product is converted with its cart line looked up by product id, and alcohol items
 * are flagged as age restricted unless the user is adult.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer

import search.entities.SearchResponseListUiState

internal class SearchResponseToUiTransformerImpl @Inject constructor(
  val productItemToUiTransformer: ProductItemToUiTransformer
) : SearchResponseToUiTransformer {

  override fun invoke(
    cartItems: List<CartItem>?,
    catalogSearchResponse: CatalogSearchResponse?,
    isUserAdult: Boolean
  ): SearchResponseListUiState? {
    // associateBy keeps the last cart item for a repeated product id, and a null cart list gives a
    // null map to the product transformer.
    val cartItemsByProductId = cartItems?.associateBy { it.productId }
    // A null response gives null; missing categories or products become empty lists.
    return catalogSearchResponse?.let { response ->
      SearchResponseListUiState(
        categoryList = response.content.categories ?: emptyList(),
        productList = response.content.products
          ?.asSequence()
          ?.map { product -> productItemToUiTransformer(product, cartItemsByProductId) }
          ?.map { item -> item.copy(isAgeRestriction = item.isAlcohol && !isUserAdult) }
          ?.toList()
          ?: emptyList(),
        pageable = response.pageable
      )
    }
  }
}
