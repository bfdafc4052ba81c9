package go.favorites

import go.favorites.list.entities.GoPagedFavoritesListUi

fun changeFavoriteProduct(
    currentListState: GoPagedFavoritesListUi?,
    productId: Int,
    isFavorite: Boolean
): GoPagedFavoritesListUi? {
    // Null state stays null; only products with a matching id get the new flag, others keep their
    // instance.
    return currentListState?.let { listState ->
        listState.copy(productListUi = listState.productListUi.map { productItem ->
            if (productItem.product.id == productId) {
                productItem.copy(product = productItem.product.copy(isFavorite = isFavorite))
            } else {
                productItem
            }
        })
    }
}
