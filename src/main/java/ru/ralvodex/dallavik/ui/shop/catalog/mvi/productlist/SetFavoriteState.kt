/*
 * A screen action wrapping an LceStateGeneric over an Int and Boolean pair and a String.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class SetFavoriteState(val state: LceStateGeneric<Pair<Int, Boolean>, String>) :
    ScreenAction()
