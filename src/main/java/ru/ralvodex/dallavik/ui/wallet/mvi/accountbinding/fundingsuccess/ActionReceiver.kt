/*
 * Declares one handler per funding success screen action; each takes the prior view state and the
 * action and returns the next state plus an optional side effect that may yield a follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

interface ActionReceiver {
  fun processBackPressed(
    previousState: FundingSuccessScreen.ViewState,
    action: ScreenAction.BackPressed
  ): Pair<FundingSuccessScreen.ViewState, (() -> ScreenAction?)?>

  fun processConfirmButton(
    previousState: FundingSuccessScreen.ViewState,
    action: ScreenAction.ConfirmButton
  ): Pair<FundingSuccessScreen.ViewState, (() -> ScreenAction?)?>

  fun processInstructionButton(
    previousState: FundingSuccessScreen.ViewState,
    action: ScreenAction.InstructionButton
  ): Pair<FundingSuccessScreen.ViewState, (() -> ScreenAction?)?>
}
