/*
 * Action naming a filter by its string id, routed to processFilterTextCleared.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

data class FilterTextCleared(
    val filterId: String
): ScreenAction()
