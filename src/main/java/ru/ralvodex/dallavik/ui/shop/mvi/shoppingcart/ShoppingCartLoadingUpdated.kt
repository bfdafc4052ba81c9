/*
 * Action carrying cart loading status as LceStateGeneric with Unit content.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingUpdated(val lce: LceStateGeneric<Unit, String>) : Action()
