/*
 * Action wrapping a ShoppingCartLive; equality follows the wrapped value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()
