/*
 * Holds one cart row's display data alongside the domain CartItem it came from, ready for list
 * rendering.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

data class SharedCartUiItem(
  val cartItem: CartItem,
  val id: Int,
  val isAlcohol: Boolean,
  val shouldBlurImages: Boolean,
  val name: String,
  val isChecked: Boolean,
  val quantity: String,
  val imageUrl: String?
)
