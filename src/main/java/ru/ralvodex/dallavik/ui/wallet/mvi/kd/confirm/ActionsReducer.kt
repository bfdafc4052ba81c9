/*
 * Turns a previous ViewState and one ConfirmAuthAction into a new state and an optional follow-up
 * by delegating to an ActionReceiver. The constructor is private, so Builder is the only way to
 * create one, and it must be given a receiver first.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import java.io.IOException

/**
 * reduce's when has no else branch, so it compiles only while its is-checks cover every subtype of
 * the sealed ConfirmAuthAction. A new subtype breaks the build until it has a branch.
 */
class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<ConfirmAuthScreen.ViewState, ConfirmAuthAction> {
  // Dispatches each action type to its matching receiver method
  @Throws(IOException::class)
  override fun reduce(previousState: ConfirmAuthScreen.ViewState,
      action: ConfirmAuthAction):
      Pair<ConfirmAuthScreen.ViewState, (() -> ConfirmAuthAction?)?> = when (action) {
    is ConfirmAuthAction.NoAction -> receiver.processNoAction(previousState, action)
    is ConfirmAuthAction.UpdateSmsCode -> receiver.processUpdateSmsCode(previousState, action)
    is ConfirmAuthAction.ParseSmsCode -> receiver.processParseSmsCode(previousState, action)
    is ConfirmAuthAction.RetrySendSmsCode -> receiver.processRetrySendSmsCode(previousState, action)
    is ConfirmAuthAction.CancelAction -> receiver.processCancelAction(previousState, action)
    is ConfirmAuthAction.UpdateLoginState -> receiver.processUpdateLoginState(previousState, action)
    is ConfirmAuthAction.UpdateTimer -> receiver.processUpdateTimer(previousState, action)
    is ConfirmAuthAction.ResetTimer -> receiver.processResetTimer(previousState, action)
    is ConfirmAuthAction.AddPin -> receiver.processAddPin(previousState, action)
    is ConfirmAuthAction.RemovePin -> receiver.processRemovePin(previousState, action)
    is ConfirmAuthAction.ResendCode -> receiver.processResendCode(previousState, action)
    is ConfirmAuthAction.ClearError -> receiver.processClearError(previousState, action)
    is ConfirmAuthAction.ConfirmState -> receiver.processConfirmState(previousState, action)
    is ConfirmAuthAction.WalletState -> receiver.processWalletState(previousState, action)
    is ConfirmAuthAction.UpdateProfile -> receiver.processUpdateProfile(previousState, action)
    is ConfirmAuthAction.WriteUsClicked -> receiver.processWriteUsClicked(previousState, action)
  }

  class Builder {
    private var target: ActionReceiver? = null

    /**
     * Calling this again replaces the earlier target. Each build returns a new reducer that shares
     * the same receiver instance.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // The property is copied into a local val because a mutable property cannot be smart-cast to
      // non-null after the check.
      val target = this.target
      // If receiver was never called, build throws IllegalStateException with this message.
      checkNotNull(target) {
        "no target specified, use receiver Builder`s method to set it"
      }
      return ActionsReducer(target)
    }
  }
}
