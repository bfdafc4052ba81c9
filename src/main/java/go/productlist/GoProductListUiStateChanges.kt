package go.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState

// Sets the favorite flag on the product with the given id; other products stay as they are
internal fun changeFavoriteProduct(
  state: GoProductListUiState?,
  productId: Int,
  isFavorite: Boolean
): GoProductListUiState? {
  // A null state yields null; nothing is mapped.
  return state?.copy(
    productList = state.productList.map { item ->
      if (item.product.id == productId) {
        // Product is rebuilt through copy; only its isFavorite flag changes.
        item.copy(product = item.product.copy(isFavorite = isFavorite))
      } else {
        // Every item whose product id matches is updated, duplicates included.
        item
      }
    }
  )
}
