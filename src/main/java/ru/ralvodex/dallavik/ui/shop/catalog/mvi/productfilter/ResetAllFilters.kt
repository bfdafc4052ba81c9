/*
 * A singleton action with no payload that asks for all filters to be reset.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

object ResetAllFilters : ScreenAction()
