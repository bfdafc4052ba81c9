package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CartState

/**
 * Builds the cart list row of a cart item; overloadItems (may be null) marks the products whose
 * quantity exceeds what the shop can deliver.
 */
interface CartItemToProductTransformer : (CartItem, Currency, List<OverloadItem>?) -> CartState.Product {
    override fun invoke(cartItem: CartItem, currency: Currency, overloadItems: List<OverloadItem>?): CartState.Product
}
