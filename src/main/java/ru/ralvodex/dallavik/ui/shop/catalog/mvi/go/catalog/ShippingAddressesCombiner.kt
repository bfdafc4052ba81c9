/*
 * Maps saved shipping addresses to UI entries in their original order, flags the one matching the
 * cart's address, and wraps them in ShippingAddresses.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi
import common.entities.toUi
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ShippingAddressesCombiner : BiFunction<List<ShippingAddress>, ShoppingCart, Any> {

    override fun apply(addresses: List<ShippingAddress>, cart: ShoppingCart): Any {
        // The address matching the cart's current one is marked as selected
        val shippingAddresses: List<ShippingAddressUi> = addresses.map {
            // Matching compares fullAddress text, so every equal entry is flagged; with no cart
            // address, only a null fullAddress would match.
            if (it.fullAddress == cart.shippingAddress?.fullAddress)
                it.toUi().copy(isSelected = true)
            else
                it.toUi()
        }
        return ShippingAddresses(shippingAddresses)
    }
}
