package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

/**
 * Takes a product and the cart items keyed by product id (may be null) and builds the product's
 * list item with its price, quantity and step buttons.
 */
interface ProductItemToUiTransformer : (ProductItem, Map<Int, CartItem>?) -> ShoppingCartProductWrapperUi {
    override fun invoke(productItem: ProductItem, cartItemMap: Map<Int, CartItem>?): ShoppingCartProductWrapperUi
}
