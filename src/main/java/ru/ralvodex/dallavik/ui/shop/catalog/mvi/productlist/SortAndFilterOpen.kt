/*
 * A screen action forwarding a SortAndFilterBarAction that comes from the shared widgets package.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction

data class SortAndFilterOpen(val sortAndFilterBarAction: SortAndFilterBarAction) : ScreenAction()
