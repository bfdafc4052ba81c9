/*
 * Action with a live cart from the model; its reduction passes it to a command.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCartLive: ShoppingCartLive) : Action()
