/*
 * Declares the contract that the category screen's reducer delegates to: one handler per
 * ScreenAction subtype, each taking the previous CategoryScreen.ViewState and the concrete action.
 * Every handler returns a pair of the next state and an optional zero-argument function that may
 * yield a further ScreenAction. Either that function or its result can be null. ActionsReducer
 * picks which handler runs by matching the action's type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import kotlin.Pair

/**
 * Implementations supply the actual state transitions. Each method here has a matching branch in
 * ActionsReducer.reduce, so a new action needs both a method and a branch.
 */
interface ActionReceiver {
  /**
   * The first element is non-nullable, so even a handler that changes nothing must return a state,
   * such as previousState itself. A null second element leaves no follow-up function.
   */
  fun processOpenShoppingCart(
    previousState: CategoryScreen.ViewState,
    action: OpenShoppingCart
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenCategory(
    previousState: CategoryScreen.ViewState,
    action: OpenCategory
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefresh(
    previousState: CategoryScreen.ViewState,
    action: Refresh
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processBack(
    previousState: CategoryScreen.ViewState,
    action: Back
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryState(
    previousState: CategoryScreen.ViewState,
    action: CategoryState
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartUpdated(
    previousState: CategoryScreen.ViewState,
    action: ShoppingCartUpdated
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLiveUpdated(
    previousState: CategoryScreen.ViewState,
    action: ShoppingCartLiveUpdated
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processNewsErrorClear(
    previousState: CategoryScreen.ViewState,
    action: NewsErrorClear
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processCategoryViewTypeChange(
    previousState: CategoryScreen.ViewState,
    action: CategoryViewTypeChange
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processSearchClicked(
    previousState: CategoryScreen.ViewState,
    action: SearchClicked
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processBarcodeSearchClicked(
    previousState: CategoryScreen.ViewState,
    action: BarcodeSearchClicked
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The action here is a singleton with no fields, so the handler can only derive the new state
   * from previousState.
   */
  fun processAgeVerificationDialogPositiveButton(
    previousState: CategoryScreen.ViewState,
    action: AgeVerificationDialogPositiveButton
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processAgeVerificationDialogNegativeButton(
    previousState: CategoryScreen.ViewState,
    action: AgeVerificationDialogNegativeButton
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processSectionUnavailablePositiveButton(
    previousState: CategoryScreen.ViewState,
    action: SectionUnavailablePositiveButton
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processDialogsDismissed(
    previousState: CategoryScreen.ViewState,
    action: DialogsDismissed
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processUserAgeValidationStateChanged(
    previousState: CategoryScreen.ViewState,
    action: UserAgeValidationStateChanged
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processCameraPermissionGranted(
    previousState: CategoryScreen.ViewState,
    action: CameraPermissionGranted
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * This handler gets the isCameraPermissionAsked flag on its action, so an implementation can
   * branch on it.
   */
  fun processCameraPermissionDenied(
    previousState: CategoryScreen.ViewState,
    action: CameraPermissionDenied
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>

  fun processCameraPermissionDialogDismissed(
    previousState: CategoryScreen.ViewState,
    action: CameraPermissionDialogDismissed
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?>
}
