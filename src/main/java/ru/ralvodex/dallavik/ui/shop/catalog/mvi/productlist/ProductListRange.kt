/*
 * Wraps an LceStateGeneric over PagedProductListUi and String, so the paged list can travel as a
 * ScreenAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.PagedProductListUi

data class ProductListRange(
    val state: LceStateGeneric<PagedProductListUi, String>
) : ScreenAction()
