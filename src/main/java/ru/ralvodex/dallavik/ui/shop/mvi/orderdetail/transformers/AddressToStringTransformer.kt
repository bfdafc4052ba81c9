package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Writes a shipping address as one line of text.
 */
interface AddressToStringTransformer : (ShippingAddress) -> String {
    override fun invoke(shippingAddress: ShippingAddress): String
}
