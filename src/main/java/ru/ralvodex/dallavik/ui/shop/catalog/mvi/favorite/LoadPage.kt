/*
 * ScreenAction carrying a page number; as a data class, equality compares pageNumber.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

data class LoadPage(val pageNumber: Int) : ScreenAction()
