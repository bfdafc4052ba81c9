/*
 * Screen action that carries a cart items update LceStateGeneric whose content type is Unit.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartItemsUpdateState(val lce: LceStateGeneric<Unit, String>) : ScreenAction()
