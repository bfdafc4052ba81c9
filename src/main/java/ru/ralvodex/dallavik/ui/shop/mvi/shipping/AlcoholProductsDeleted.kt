/*
 * Action carrying a single ShippingMethodUi value in property shippingMethods.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class AlcoholProductsDeleted(val shippingMethods: ShippingMethodUi) : Action()
