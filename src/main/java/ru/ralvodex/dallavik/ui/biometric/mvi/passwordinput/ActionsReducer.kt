/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's
 * state-and-follow-up pair unchanged, adding no logic of its own. The reducer holds only the
 * receiver, and the library interface BaseActionsReducer fixes the reduce signature. Instances can
 * be made only through the nested Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.ViewState

class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // This when expression has no else branch, so it compiles only while it covers every subclass
    // of ScreenAction. A new action type breaks the build until both a branch here and a matching
    // ActionReceiver method are added.
    return when (action) {
      is BackPressed -> actionReceiver.processBackPressed(previousState, action)
      is Numeric -> actionReceiver.processNumeric(previousState, action)
      is DelPress -> actionReceiver.processDelPress(previousState, action)
      is BiometricModelOk -> actionReceiver.processBiometricModelOk(previousState, action)
      is RestorePin -> actionReceiver.processRestorePin(previousState, action)
      is BiometricFace -> actionReceiver.processBiometricFace(previousState, action)
      is BiometricAuthResult -> actionReceiver.processBiometricAuthResult(previousState, action)
      is BiometricAuthClearPinResult -> actionReceiver.processBiometricAuthClearPinResult(previousState, action)
      is BiometricStub -> actionReceiver.processBiometricStub(previousState, action)
      is ClearPin -> actionReceiver.processClearPin(previousState, action)
      is ShowBiometryDialog -> actionReceiver.processShowBiometryDialog(previousState, action)
      is BiometricDialogPositiveButton -> actionReceiver.processBiometricDialogPositiveButton(previousState, action)
      is BiometricDialogNegativeButton -> actionReceiver.processBiometricDialogNegativeButton(previousState, action)
      is ForceSuccess -> actionReceiver.processForceSuccess(previousState, action)
      is ClearBioAuth -> actionReceiver.processClearBioAuth(previousState, action)
      is AddBiometryDialogPositiveButton -> actionReceiver.processAddBiometryDialogPositiveButton(previousState, action)
      is AddBiometryDialogNegativeButton -> actionReceiver.processAddBiometryDialogNegativeButton(previousState, action)
      is AddBiometryDialogDismissed -> actionReceiver.processAddBiometryDialogDismissed(previousState, action)
      is ReturnFromBiometricEnroll -> actionReceiver.processReturnFromBiometricEnroll(previousState, action)
      is BiometricError -> actionReceiver.processBiometricError(previousState, action)
      is RepeatError -> actionReceiver.processRepeatError(previousState, action)
      is BiometricReset -> actionReceiver.processBiometricReset(previousState, action)
      is BiometricRepeat -> actionReceiver.processBiometricRepeat(previousState, action)
      is BiometricScreenMessage -> actionReceiver.processBiometricScreenMessage(previousState, action)
    }
  }

  class Builder {
    /**
     * Stays uninitialized until receiver is called; reading it before then would throw.
     */
    private lateinit var target: ActionReceiver

    fun build(): ActionsReducer {
      // If build runs before receiver, as in ActionsReducer.Builder().build(), this throws
      // IllegalStateException with a readable message instead of a lateinit access error.
      check(::target.isInitialized) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(actionReceiver = target)
    }

    /**
     * Returns the same builder so calls can chain, as in Builder().receiver(r).build(). Calling it
     * twice keeps only the last receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }
  }
}
