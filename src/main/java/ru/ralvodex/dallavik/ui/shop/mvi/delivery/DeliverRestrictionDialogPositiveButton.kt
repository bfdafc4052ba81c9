/*
 * Action carrying one ShippingMethodUi; data-class equality compares these actions by that method.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

data class DeliverRestrictionDialogPositiveButton(val shippingMethod: ShippingMethodUi) : Action()
