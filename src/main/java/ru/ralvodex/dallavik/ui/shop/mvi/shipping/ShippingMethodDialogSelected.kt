/*
 * An Action that pairs a chosen ShippingMethodUi with a ShoppingCart, so a handler gets both in
 * one value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class ShippingMethodDialogSelected(
    val shippingMethod: ShippingMethodUi,
    val shoppingCart: ShoppingCart
) : Action()
