/*
 * Same payload type as ShoppingCartItemsUpdateState, and the class type is all that separates the
 * two.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingState(val lce: LceStateGeneric<Unit, String>) : ScreenAction()
