package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterComponentUi

/**
 * Gives a filter component back with its default (unselected) value.
 */
interface FilterComponentUiResetter : (FilterComponentUi<*>) -> FilterComponentUi<*> {
    override fun invoke(componentUi: FilterComponentUi<*>): FilterComponentUi<*>
}
