/*
 * Action carrying a changed FilterSliderValue, routed to processFilterSliderValueChanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterSliderValue

data class FilterSliderValueChanged(
    val value: FilterSliderValue
): ScreenAction()
