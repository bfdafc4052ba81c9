/*
 * Action carrying a page number, routed to processLoadPage.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

data class LoadPage(
    val pageNumber: Int
) : Action()
