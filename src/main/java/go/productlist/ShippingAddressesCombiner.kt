/*
 * Turns the fetched shipping addresses into UI items and marks as selected those that match the
 * cart's current shipping address. The result is wrapped in a ShippingAddresses action.
 */
package go.productlist

import common.entities.toUi
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class ShippingAddressesCombiner<T1, T2, R> : BiFunction<List<ShippingAddress>, ShoppingCart, ScreenAction> {
    override fun apply(t1: List<ShippingAddress>, t2: ShoppingCart): ScreenAction {
        val shippingAddresses = t1.map { item ->
            val toUi = item.toUi()
            // Matching compares fullAddress only, so every item with the same fullAddress is
            // marked as selected. If the cart has no address, the right side is null.
            if (item.fullAddress == t2.shippingAddress?.fullAddress) {
                toUi.copy(isSelected = true)
            } else {
                toUi
            }
        }
        return ShippingAddresses(addresses = shippingAddresses)
    }
}
