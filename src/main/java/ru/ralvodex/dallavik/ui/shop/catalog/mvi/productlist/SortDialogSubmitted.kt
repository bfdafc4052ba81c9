/*
 * A screen action holding a selectionItemId String, and equal ids make equal actions.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

data class SortDialogSubmitted(
    val selectionItemId: String
) : ScreenAction()
