/*
 * An action that wraps the single-select dialog result: the filter id and the chosen item.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

data class SingleSelectDialogSubmitted(val result: ProductFilterScreen.SingleSelectDialogResult) : ScreenAction()
