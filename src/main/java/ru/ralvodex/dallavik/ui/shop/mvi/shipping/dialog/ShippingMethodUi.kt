/*
 * Pairs a shipping method with its display name and optional description.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod

data class ShippingMethodUi(
  val method: ShippingMethod,
  val name: String,
  val description: String?
)
