package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel

/**
 * Builds the unavailable-products dialog row of a cart item, with prices in the cart's currency.
 */
interface CartItemToUnavailableProductTransformer : (CartItem, Currency) -> UnavailableProductModel {
    override fun invoke(cartItem: CartItem, currency: Currency): UnavailableProductModel
}
