/*
 * Declares the handlers that the add-loyalty-card reducer calls, one per screen action type. Each
 * handler receives the current view state and its concrete action. It returns a pair: the new view
 * state, and an optional function that may yield a further ScreenAction. Implementations hold the
 * screen's logic. ActionsReducer only chooses which handler to call.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

interface ActionReceiver {
  /**
   * The reducer calls this when an UpdateLoyaltyCard arrives. A null second element means no
   * follow-up producer. A producer that returns null yields no further action.
   */
  fun processUpdateLoyaltyCard(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: UpdateLoyaltyCard
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processSetCardNumber(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: SetCardNumber
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateButtonState(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: UpdateButtonState
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processAddLoyaltyCard(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: AddLoyaltyCard
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processScanLoyaltyCard(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: ScanLoyaltyCard
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLceState(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: UpdateLceState
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processCameraPermissionGranted(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: CameraPermissionGranted
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processCameraPermissionDenied(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: CameraPermissionDenied
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processCameraPermissionDialogDismissed(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: CameraPermissionDialogDismissed
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackPressed(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: BackPressed
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Handles LoyaltyInit, which the controller emits each time it is attached.
   */
  fun processLoyaltyInit(
    previousState: AddLoyaltyCardScreen.ViewState,
    action: LoyaltyInit
  ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?>

}
