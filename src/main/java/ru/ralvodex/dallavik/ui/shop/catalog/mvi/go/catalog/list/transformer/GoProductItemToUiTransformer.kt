package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

/**
 * Takes a product and the cart items keyed by product id (may be null) and builds the Go catalogue
 * card for it: price, quantity in the cart and whether it can be added.
 */
interface GoProductItemToUiTransformer : (ProductItem, Map<Int, CartItem>?) -> GoProductItemUi {
    override fun invoke(productItem: ProductItem, spcProductsMap: Map<Int, CartItem>?): GoProductItemUi
}
