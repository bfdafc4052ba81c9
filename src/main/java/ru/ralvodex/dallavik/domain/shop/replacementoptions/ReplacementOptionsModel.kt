/*
 * Contract for the replacement options model: the void calls only start work, and their results
 * arrive later as LCE states on the three observables.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

interface ReplacementOptionsModel {
    fun refreshShoppingCart()
    fun refreshReplacementOptions()
    fun changeReplacementOption(type: String, description: String?, minPackage: String)
    val shoppingCart: Observable<LceStateGeneric<ShoppingCart, Throwable>>
    val replacementOption: Observable<LceStateGeneric<List<ReplacementOption>, Throwable>>
    val submitState: Observable<LceStateGeneric<Boolean, Throwable>>
    /**
     * In the implementation this resets submitState to Content(false) once the submit result has
     * been handled.
     */
    fun submitStateConsumed()
}
