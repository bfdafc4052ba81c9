/*
 * Declares one handler per kind of screen action. Each handler takes the state before the action
 * and the action itself, and returns the next state paired with an optional deferred step.
 * ActionsReducer picks the handler by the action's runtime type, so an implementation of this
 * interface holds all of the screen's transition logic. The second element of the pair is either
 * null or a function that may return a follow-up ScreenAction, or null when nothing follows.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

/**
 * ActionsReducer.reduce calls exactly one of these methods for each action it receives. A method
 * added here without a matching branch there is never called by the reducer.
 */
interface ActionReceiver {
  /**
   * Every method below shares this return contract. The first element is the state to use next.
   * The second is null when no follow-up work is needed; otherwise it is a function whose non-null
   * result is a further action.
   */
  fun processBackPressed(previousState: BiometricInputScreen.ViewState, action: BackPressed): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processNumeric(previousState: BiometricInputScreen.ViewState, action: Numeric): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processDelPress(previousState: BiometricInputScreen.ViewState, action: DelPress): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricModelOk(previousState: BiometricInputScreen.ViewState, action: BiometricModelOk): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processRestorePin(previousState: BiometricInputScreen.ViewState, action: RestorePin): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricFace(previousState: BiometricInputScreen.ViewState, action: BiometricFace): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * This handler takes the same BioAuthResult type as processBiometricAuthClearPinResult. Having
   * two separate action types lets the same outcome lead to different transitions.
   */
  fun processBiometricAuthResult(previousState: BiometricInputScreen.ViewState, action: BiometricAuthResult): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricAuthClearPinResult(previousState: BiometricInputScreen.ViewState, action: BiometricAuthClearPinResult): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricStub(previousState: BiometricInputScreen.ViewState, action: BiometricStub): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processClearPin(previousState: BiometricInputScreen.ViewState, action: ClearPin): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processShowBiometryDialog(previousState: BiometricInputScreen.ViewState, action: ShowBiometryDialog): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricDialogPositiveButton(previousState: BiometricInputScreen.ViewState, action: BiometricDialogPositiveButton): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricDialogNegativeButton(previousState: BiometricInputScreen.ViewState, action: BiometricDialogNegativeButton): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processForceSuccess(previousState: BiometricInputScreen.ViewState, action: ForceSuccess): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processClearBioAuth(previousState: BiometricInputScreen.ViewState, action: ClearBioAuth): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddBiometryDialogPositiveButton(previousState: BiometricInputScreen.ViewState, action: AddBiometryDialogPositiveButton): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddBiometryDialogNegativeButton(previousState: BiometricInputScreen.ViewState, action: AddBiometryDialogNegativeButton): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processAddBiometryDialogDismissed(previousState: BiometricInputScreen.ViewState, action: AddBiometryDialogDismissed): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processReturnFromBiometricEnroll(previousState: BiometricInputScreen.ViewState, action: ReturnFromBiometricEnroll): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricError(previousState: BiometricInputScreen.ViewState, action: BiometricError): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processRepeatError(previousState: BiometricInputScreen.ViewState, action: RepeatError): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricReset(previousState: BiometricInputScreen.ViewState, action: BiometricReset): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricRepeat(previousState: BiometricInputScreen.ViewState, action: BiometricRepeat): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricScreenMessage(previousState: BiometricInputScreen.ViewState, action: BiometricScreenMessage): Pair<BiometricInputScreen.ViewState, (() -> ScreenAction?)?>
}
