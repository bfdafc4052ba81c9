/*
 * Action carrying the ShippingMethodUi chosen in the dialog and whether the cart contains alcohol.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class ShippingMethodDialogSelected(
    val shippingMethod: ShippingMethodUi,
    val isShoppingCartContainsAlcohol: Boolean
) : Action() {

    /**
     * Builds the same class-name-and-properties text a data class generates, listing both
     * properties in order.
     */
    override fun toString(): String =
        "ShippingMethodDialogSelected(shippingMethod=$shippingMethod, isShoppingCartContainsAlcohol=$isShoppingCartContainsAlcohol)"

}
