/*
 * Action carrying a changed FilterColorValue, routed to processFilterColorValueChanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterColorValue

data class FilterColorValueChanged(
    val value: FilterColorValue
): ScreenAction()
