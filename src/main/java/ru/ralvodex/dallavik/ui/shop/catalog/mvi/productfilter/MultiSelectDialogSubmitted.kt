/*
 * Screen action that wraps a multi-select dialog result; its equality follows that result's own
 * equality.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

data class MultiSelectDialogSubmitted(
  val result: ProductFilterScreen.MultiSelectDialogResult
) : ScreenAction()
