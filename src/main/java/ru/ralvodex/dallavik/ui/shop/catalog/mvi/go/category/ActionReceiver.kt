/*
 * Declares one handler for each category screen action, and the reducer routes each action to its
 * matching method. Every handler takes the previous view state and returns the next state, paired
 * with an optional deferred function that may yield a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.ViewState

/**
 * A new action subtype needs a method here and a matching branch in the reducer, whose when has no
 * else branch.
 */
interface ActionReceiver {
  fun processOpenShoppingCart(previousState: ViewState, action: OpenShoppingCart): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenCategory(previousState: ViewState, action: OpenCategory): Pair<ViewState, (() -> ScreenAction?)?>
  fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBack(previousState: ViewState, action: Back): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCategoryState(previousState: ViewState, action: CategoryState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSearchClicked(previousState: ViewState, action: SearchClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBarcodeSearchClicked(previousState: ViewState, action: BarcodeSearchClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionGranted(previousState: ViewState, action: CameraPermissionGranted): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDenied(previousState: ViewState, action: CameraPermissionDenied): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDialogDismissed(previousState: ViewState, action: CameraPermissionDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
}
