/*
 * Declares one handler per scanner-screen action. Each handler takes the previous view state and
 * the action, and returns the next state plus an optional lambda that may yield a follow-up
 * action, which is the result that ActionsReducer.reduce passes straight back.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

interface ActionReceiver {
  fun processBackPressed(previousState: ScannerLoyaltyScreen.ViewState, action: BackPressed): Pair<ScannerLoyaltyScreen.ViewState, (() -> ScreenAction?)?>

  fun processBarcodeScanned(previousState: ScannerLoyaltyScreen.ViewState, action: BarcodeScanned): Pair<ScannerLoyaltyScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnAttached(previousState: ScannerLoyaltyScreen.ViewState, action: OnAttached): Pair<ScannerLoyaltyScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLceState(previousState: ScannerLoyaltyScreen.ViewState, action: UpdateLceState): Pair<ScannerLoyaltyScreen.ViewState, (() -> ScreenAction?)?>
}
