/*
 * Zip function that pairs the fetched shipping addresses with the current cart and maps each to
 * its UI form, in list order, inside a ShippingAddresses action.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import common.entities.toUi
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ShippingAddressesZip : BiFunction<List<ShippingAddress>, ShoppingCart, ScreenAction> {

    override fun apply(shippingAddresses: List<ShippingAddress>, shoppingCart: ShoppingCart): ScreenAction {
        return ScreenAction.ShippingAddresses(
            shippingAddresses.map { shippingAddress ->
                // The address currently set on the cart is flagged in the list
                if (shippingAddress.fullAddress == shoppingCart.shippingAddress?.fullAddress) {
                    // Matching uses fullAddress text only, so every entry equal to the cart's
                    // address is flagged; with no cart address, only entries whose fullAddress is
                    // null match.
                    shippingAddress.toUi().copy(true)
                } else {
                    shippingAddress.toUi()
                }
            }
        )
    }

}
