/*
 * Screen action that asks for one page of products by its page number.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

data class LoadPage(val pageNumber: Int): ScreenAction()
