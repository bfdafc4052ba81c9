/*
 * A screen action holding an LceStateGeneric over the combined ProductListResult and a String.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListState(
    val state: LceStateGeneric<ProductListResult, String>
) : ScreenAction()
