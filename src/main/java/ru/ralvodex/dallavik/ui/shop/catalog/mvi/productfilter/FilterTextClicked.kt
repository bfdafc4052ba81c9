/*
 * Screen action that carries the id of the filter whose text was clicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

data class FilterTextClicked(val filterId: String) : ScreenAction()
