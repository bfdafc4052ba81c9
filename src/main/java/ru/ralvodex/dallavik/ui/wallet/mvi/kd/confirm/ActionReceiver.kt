/*
 * Declares the callbacks that ActionsReducer routes confirm-screen actions to, one method for each
 * action subtype it matches. Each method takes the current ConfirmAuthScreen.ViewState and one
 * typed action, and returns the next state paired with an optional function. When that function is
 * non-null, invoking it may produce another ConfirmAuthAction. A null function, or a null result
 * from it, means there is no follow-up. An implementation is passed to
 * ActionsReducer.Builder.receiver before build, and each reduce call invokes exactly one of these
 * methods.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import java.io.IOException

interface ActionReceiver {
  /**
   * Every method has the same shape, so a new action subtype needs a matching method here and a
   * branch in ActionsReducer.reduce.
   */
  fun processAddPin(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.AddPin
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processCancelAction(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.CancelAction
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processClearError(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.ClearError
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processConfirmState(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.ConfirmState
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processNoAction(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.NoAction
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processParseSmsCode(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.ParseSmsCode
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processRemovePin(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.RemovePin
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processResendCode(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.ResendCode
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processResetTimer(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.ResetTimer
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processRetrySendSmsCode(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.RetrySendSmsCode
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processUpdateLoginState(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.UpdateLoginState
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processUpdateProfile(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.UpdateProfile
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  @Throws(IOException::class)
  fun processUpdateSmsCode(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.UpdateSmsCode
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processUpdateTimer(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.UpdateTimer
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  fun processWalletState(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.WalletState
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>

  /**
   * Declaration order here has no effect on dispatch, which ActionsReducer chooses by action type.
   */
  fun processWriteUsClicked(
    previousState: ConfirmAuthScreen.ViewState,
    action: ConfirmAuthAction.WriteUsClicked
  ): Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?>
}
