/*
 * Handles each gallery screen action: every method maps the previous view state to the next one,
 * plus an optional deferred producer of a follow-up action.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

interface ActionReceiver {
  fun processOnBackPressed(
    previousState: SaleGalleryScreen.ViewState,
    action: ScreenAction.OnBackPressed
  ): Pair<SaleGalleryScreen.ViewState, (() -> ScreenAction?)?>

  fun processWeeklyCatalogState(
    previousState: SaleGalleryScreen.ViewState,
    action: ScreenAction.WeeklyCatalogState
  ): Pair<SaleGalleryScreen.ViewState, (() -> ScreenAction?)?>
}
