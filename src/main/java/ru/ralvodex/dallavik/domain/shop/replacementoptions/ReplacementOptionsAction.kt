/*
 * Actions that ReplacementOptionsModelImpl's reducer applies to its state; each one carries a new
 * LCE state for exactly one field: the cart, the replacement options or the submit result.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

sealed class ReplacementOptionsAction {
    data class ShoppingCartUpdated(val state: LceStateGeneric<ShoppingCart, Throwable>) : ReplacementOptionsAction()
    data class ReplacementOptionsUpdated(val replacementOptions: LceStateGeneric<List<ReplacementOption>, Throwable>) : ReplacementOptionsAction()
    data class SubmitStateUpdated(val state: LceStateGeneric<Boolean, Throwable>): ReplacementOptionsAction()
}
