/*
 * Action carrying a List of ShippingMethodUi; the list type itself permits empty or duplicate
 * entries.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class ShippingMethodsUpdated(
    val shippingMethods: List<ShippingMethodUi>
) : Action()
