/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's next
 * state and optional follow-up without changing them. The constructor is private, so instances
 * come only from Builder: set a receiver, then call build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The reducer holds nothing but the receiver, so all screen state travels through reduce's
 * arguments and its result.
 */
class ActionsReducer private constructor(
        private val receiver: ActionReceiver
) : BaseActionsReducer<UpReadScreen.ViewState, ScreenAction> {

  override fun reduce(previousState: UpReadScreen.ViewState, action: ScreenAction): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
    // There is no else branch. This when is an expression over ScreenAction, so the compiler
    // requires a branch for every subtype, and a new subtype breaks the build until it is routed
    // here. Branch order only matters if one subtype extends another, since the first matching is
    // check wins.
    return when (action) {
      is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
      is ScreenAction.ClearFocus -> receiver.processClearFocus(previousState, action)
      is ScreenAction.RetryGetForm -> receiver.processRetryGetForm(previousState, action)
      is ScreenAction.WriteToSupportButton -> receiver.processWriteToSupportButton(previousState, action)
      is ScreenAction.OpenErrorPage -> receiver.processOpenErrorPage(previousState, action)
      is ScreenAction.TextChanged -> receiver.processTextChanged(previousState, action)
      is ScreenAction.GetFormSuggestion -> receiver.processGetFormSuggestion(previousState, action)
      is ScreenAction.UpdateSuggestionState -> receiver.processUpdateSuggestionState(previousState, action)
      is ScreenAction.MaskFilled -> receiver.processMaskFilled(previousState, action)
      is ScreenAction.DateFieldDismiss -> receiver.processDateFieldDismiss(previousState, action)
      is ScreenAction.RadioButtonSelected -> receiver.processRadioButtonSelected(previousState, action)
      is ScreenAction.FocusChanged -> receiver.processFocusChanged(previousState, action)
      is ScreenAction.NextButtonClicked -> receiver.processNextButtonClicked(previousState, action)
      is ScreenAction.Skip -> receiver.processSkip(previousState, action)
      is ScreenAction.GetFormFields -> receiver.processGetFormFields(previousState, action)
      is ScreenAction.UpdateForm -> receiver.processUpdateForm(previousState, action)
      is ScreenAction.UpdateListState -> receiver.processUpdateListState(previousState, action)
      is ScreenAction.CheckBiometryMandatory -> receiver.processCheckBiometryMandatory(previousState, action)
      is ScreenAction.SendCommitForm -> receiver.processSendCommitForm(previousState, action)
      is ScreenAction.UpdateStatusRequest -> receiver.processUpdateStatusRequest(previousState, action)
      is ScreenAction.InitDataRequest -> receiver.processInitDataRequest(previousState, action)
      is ScreenAction.BiometricOk -> receiver.processBiometricOk(previousState, action)
      is ScreenAction.SuggestionSelected -> receiver.processSuggestionSelected(previousState, action)
      is ScreenAction.OtherFieldClicked -> receiver.processOtherFieldClicked(previousState, action)
      is ScreenAction.HideKeyboardDismiss -> receiver.processHideKeyboardDismiss(previousState, action)
    }
  }

  class Builder {
    /**
     * Stays null until receiver is called, and calling receiver again replaces the earlier value.
     */
    private var _receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { _receiver = receiver }

    fun build(): ActionsReducer {
      // Calling build before receiver throws IllegalStateException with this message.
      val receiverNN = checkNotNull(_receiver) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(receiver = receiverNN)
    }
  }
}
