/*
 * Screen action carrying the list of cart items along with it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

data class GoToSparOnline(
    val items: List<CartItem>
) : ScreenAction()
