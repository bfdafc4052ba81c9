/*
 * Declares one handler per ScreenAction subtype, and ActionsReducer calls each one by matching the
 * action's concrete type. Every handler has the same shape: it gets the previous
 * BonusesTransferScreen.ViewState and the already-typed action. It returns the next ViewState
 * paired with an optional function, and that function, when present, yields a further ScreenAction
 * or null. Implementations hold all the state logic, while the reducer only routes actions to
 * them.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

/**
 * Methods are listed alphabetically, not in the reducer's order. Because the reducer's when has no
 * else, a new ScreenAction subtype needs both a method here and a branch in ActionsReducer.reduce.
 */
interface ActionReceiver {
  /**
   * The first element of the returned pair is the new state. The second is null when no follow-up
   * action is needed, or a function that yields one, or null, when called.
   */
  fun processBackPressed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.BackPressed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processCheckContactState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.CheckContactState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processClearSnack(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.ClearSnack): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processConfirmButtonPressed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.ConfirmButtonPressed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processConfirmTransferState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.ConfirmTransferState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogAdditionalButtonPressed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogAdditionalButtonPressed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogBackPressed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogBackPressed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * Each handler receives the concrete subtype, so it can read that action's own fields without
   * casting.
   */
  fun processDialogBonusAmountInput(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogBonusAmountInput): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogCodeInput(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogCodeInput): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogConfirmButtonPressed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogConfirmButtonPressed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogDigitRemoved(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogDigitRemoved): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogDismissed(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogDismissed): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogNumberChanged(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogNumberChanged): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogNumberTabChanged(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogNumberTabChanged): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processDialogSmsResend(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.DialogSmsResend): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processOnContactPick(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.OnContactPick): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processPhoneNumberPicked(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.PhoneNumberPicked): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processResendCodeState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.ResendCodeState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processSendTransfersState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.SendTransfersState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processSmsReceived(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.SmsReceived): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processTransfersState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.TransfersState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateProfileState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.UpdateProfileState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * The 23 methods here match the 23 branches in ActionsReducer.reduce one to one, so each subtype
   * is routed to its own handler.
   */
  fun processUpdateSmsTimeoutState(previousState: BonusesTransferScreen.ViewState, action: ScreenAction.UpdateSmsTimeoutState): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?>
}
