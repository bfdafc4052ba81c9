/*
 * Holds the replacement-options screen state as three separate load states: the submit result, the
 * shopping cart and the replacement option list.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Each part stays null until it gets a state; replacementOptions is a var, so it can be reassigned
 * in place.
 */
data class ReplacementOptionsState(
    val submitState: LceStateGeneric<Boolean, Throwable>? = null,
    val shoppingCart: LceStateGeneric<ShoppingCart, Throwable>? = null,
    var replacementOptions: LceStateGeneric<List<ReplacementOption>, Throwable>? = null
)
