package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState

/**
 * Takes the cart items (may be null), one page of products with its categories and whether the
 * category header is to be added, and builds the product list state.
 */
interface ProductListToUiTransformer :
    (List<CartItem>?, ProductListWithCategories, Boolean) -> ProductListUiState {
    override fun invoke(
        cartItems: List<CartItem>?,
        productListWithCategories: ProductListWithCategories,
        isNeedAddCategories: Boolean
    ): ProductListUiState
}
