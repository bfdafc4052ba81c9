/*
 * Wraps an LceStateGeneric<Unit, String> as a screen action, so equality follows that state's
 * equals.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartItemsUpdateState(val lce: LceStateGeneric<Unit, String>) : ScreenAction()
