/*
 * Action delivering the shopping cart wrapped in an LceStateGeneric paired with String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(val state: LceStateGeneric<ShoppingCart, String>) : Action()
