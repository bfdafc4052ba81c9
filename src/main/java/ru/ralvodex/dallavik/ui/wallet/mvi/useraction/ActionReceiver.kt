/*
 * Callbacks that ActionsReducer invokes, one per ScreenAction subtype; each takes the previous
 * view state and the matched action and returns the next state with an optional command that may
 * yield a follow-up action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

interface ActionReceiver {

  fun processBackPressed(previousState: WalletActionsScreen.ViewState, action: ScreenAction.BackPressed): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefillDialogButtonClicked(previousState: WalletActionsScreen.ViewState, action: ScreenAction.RefillDialogButtonClicked): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefillDialogDismissed(previousState: WalletActionsScreen.ViewState, action: ScreenAction.RefillDialogDismissed): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Unlike the dialog callbacks, this one gets the phone and account result carried by the action.
   */
  fun processRefillButtonClicked(previousState: WalletActionsScreen.ViewState, action: ScreenAction.RefillButtonClicked): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?>

  fun processWalletState(previousState: WalletActionsScreen.ViewState, action: ScreenAction.WalletState): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?>

}
