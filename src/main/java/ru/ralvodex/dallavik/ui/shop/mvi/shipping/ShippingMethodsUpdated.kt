/*
 * An Action carrying a list of ShippingMethodUi items, which may be empty.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class ShippingMethodsUpdated(
    val shippingMethods: List<ShippingMethodUi>
) : Action()
