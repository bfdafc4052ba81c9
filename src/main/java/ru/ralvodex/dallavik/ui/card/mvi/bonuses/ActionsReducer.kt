/*
 * Turns each incoming ScreenAction into a call on an ActionReceiver, implementing the library's
 * BaseActionsReducer for BonusesTransferScreen.ViewState. Instances come only from the Builder,
 * which must be given a receiver before build is called. reduce does no work of its own: it
 * matches the action's concrete type and returns the receiver's state and follow-up pair
 * untouched.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The private constructor forces construction through Builder, so the receiver is checked once at
 * build time.
 */
class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<BonusesTransferScreen.ViewState, ScreenAction> {
  class Builder {
    /**
     * Stays null until receiver is called, and calling receiver again replaces the earlier one.
     */
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Calling build with no prior receiver call throws IllegalStateException from error. The
      // local copy lets the nullable field be used as non-null.
      val target = target ?: error("no target specified, use receiver Builder`s method to set it")
      return ActionsReducer(target)
    }
  }

  override fun reduce(previousState: BonusesTransferScreen.ViewState, action: ScreenAction): Pair<BonusesTransferScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression with no else, so it must cover every ScreenAction subtype. Adding
    // a subtype fails to compile until a branch here and a matching ActionReceiver method exist.
    return when (action) {
      is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
      is ScreenAction.ConfirmButtonPressed -> receiver.processConfirmButtonPressed(previousState, action)
      is ScreenAction.DialogDismissed -> receiver.processDialogDismissed(previousState, action)
      is ScreenAction.DialogConfirmButtonPressed -> receiver.processDialogConfirmButtonPressed(previousState, action)
      is ScreenAction.DialogAdditionalButtonPressed -> receiver.processDialogAdditionalButtonPressed(previousState, action)
      is ScreenAction.DialogBackPressed -> receiver.processDialogBackPressed(previousState, action)
      is ScreenAction.DialogNumberChanged -> receiver.processDialogNumberChanged(previousState, action)
      is ScreenAction.DialogNumberTabChanged -> receiver.processDialogNumberTabChanged(previousState, action)
      is ScreenAction.DialogCodeInput -> receiver.processDialogCodeInput(previousState, action)
      is ScreenAction.DialogDigitRemoved -> receiver.processDialogDigitRemoved(previousState, action)
      is ScreenAction.DialogSmsResend -> receiver.processDialogSmsResend(previousState, action)
      is ScreenAction.PhoneNumberPicked -> receiver.processPhoneNumberPicked(previousState, action)
      is ScreenAction.SmsReceived -> receiver.processSmsReceived(previousState, action)
      is ScreenAction.OnContactPick -> receiver.processOnContactPick(previousState, action)
      is ScreenAction.DialogBonusAmountInput -> receiver.processDialogBonusAmountInput(previousState, action)
      is ScreenAction.UpdateProfileState -> receiver.processUpdateProfileState(previousState, action)
      is ScreenAction.TransfersState -> receiver.processTransfersState(previousState, action)
      is ScreenAction.SendTransfersState -> receiver.processSendTransfersState(previousState, action)
      is ScreenAction.ResendCodeState -> receiver.processResendCodeState(previousState, action)
      is ScreenAction.ConfirmTransferState -> receiver.processConfirmTransferState(previousState, action)
      is ScreenAction.CheckContactState -> receiver.processCheckContactState(previousState, action)
      is ScreenAction.UpdateSmsTimeoutState -> receiver.processUpdateSmsTimeoutState(previousState, action)
      is ScreenAction.ClearSnack -> receiver.processClearSnack(previousState, action)
    }
  }
}
