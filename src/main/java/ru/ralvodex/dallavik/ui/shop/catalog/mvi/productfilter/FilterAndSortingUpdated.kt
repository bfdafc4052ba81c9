/*
 * Action carrying filter components of any payload type, routed to processFilterAndSortingUpdated.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

data class FilterAndSortingUpdated(
    val filters: List<FilterComponentUi<*>>
): ScreenAction()
