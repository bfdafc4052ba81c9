/*
 * A data-free singleton screen action, so every use is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object SortDialogDismissed : ScreenAction()
