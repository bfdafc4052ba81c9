/*
 * A screen action holding an LceStateGeneric whose Unit payload carries no data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingState(
    val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
