/*
 * Declares the handler contract for the account binding screen, with one method per ScreenAction
 * subtype. Each method turns the previous ViewState and its own action into a new ViewState plus
 * an optional deferred follow-up. ActionsReducer sends every incoming action to the matching
 * method here. An implementation of this interface therefore holds all the transition logic, while
 * the reducer only does the routing.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import kotlin.Pair

/**
 * Internal, so implementations and callers stay inside this module. A method added here is only
 * ever called if ActionsReducer.reduce gets a branch for its action, because reduce calls just the
 * methods of the subtypes it lists.
 */
internal interface ActionReceiver {
  /**
   * Every method has this shape. The first pair element is the state that replaces previousState.
   * The second element is either null or a function, and when that function returns a non-null
   * value, the value is a further ScreenAction.
   */
  fun processSearchInput(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.SearchInput
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Each method takes the concrete subtype rather than ScreenAction, so the action's own members
   * can be used without a cast. Reduce supplies that type through the smart cast in its matching
   * is branch.
   */
  fun processClearButton(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.ClearButton
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processBankSelected(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.BankSelected
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processToFunding(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.ToFunding
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processFundingInfoState(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.FundingInfoState
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processNoBankButtonClicked(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.NoBankButtonClicked
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processNoBankDialogDismissed(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.NoBankDialogDismissed
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processDialogButtonClicked(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.DialogButtonClicked
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processDialogDismissed(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.DialogDismissed
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processTryAgainButtonClicked(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.TryAgainButtonClicked
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processWriteToSupportButtonClicked(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.WriteToSupportButtonClicked
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processFetchBanksState(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.FetchBanksState
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processSelectBankState(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.SelectBankState
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processProfileLoaded(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.ProfileLoaded
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackPressed(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.BackPressed
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * DoNothing is still sent to a method here, so the implementation decides what state to return
   * and whether to return any follow-up for it.
   */
  fun processDoNothing(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.DoNothing
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processAccountBindingErrorCloseButton(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.AccountBindingErrorCloseButton
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processRetryBankLoadingButton(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.RetryBankLoadingButton
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processInstructionClicked(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.InstructionClicked
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processAttached(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.Attached
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateBanksState(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction.UpdateBanksState
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?>
}
