/*
 * The Unit type argument means this action holds a status but no result value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartItemsUpdateState(
    val lce: LceStateGeneric<Unit, String>
): ScreenAction()
