/*
 * Declares one handler per ScreenAction subtype. Each handler takes the previous
 * UpReadScreen.ViewState and that exact action, and returns the next state paired with an optional
 * follow-up. ActionsReducer picks the handler from the action's runtime type, so an implementer
 * only writes screen logic here and never switches on action types. The second element of the pair
 * is nullable at two levels: a null lambda means there is no follow-up, and a lambda that returns
 * null means the follow-up ran but produced no further action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

/**
 * Интерфейс-сетка для обеспечения каждого действия в ActionsReducer собственным методом
 */
interface ActionReceiver {
  /**
   * Every handler has the same shape. A new ScreenAction subtype needs a matching method here and
   * a branch in ActionsReducer.reduce, because the when there must stay exhaustive to compile.
   */
  fun processBackPressed(previousState: UpReadScreen.ViewState, action: ScreenAction.BackPressed): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processBiometricOk(previousState: UpReadScreen.ViewState, action: ScreenAction.BiometricOk): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processCheckBiometryMandatory(previousState: UpReadScreen.ViewState, action: ScreenAction.CheckBiometryMandatory): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processClearFocus(previousState: UpReadScreen.ViewState, action: ScreenAction.ClearFocus): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processDateFieldDismiss(previousState: UpReadScreen.ViewState, action: ScreenAction.DateFieldDismiss): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processFocusChanged(previousState: UpReadScreen.ViewState, action: ScreenAction.FocusChanged): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processGetFormFields(previousState: UpReadScreen.ViewState, action: ScreenAction.GetFormFields): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processGetFormSuggestion(previousState: UpReadScreen.ViewState, action: ScreenAction.GetFormSuggestion): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processHideKeyboardDismiss(previousState: UpReadScreen.ViewState, action: ScreenAction.HideKeyboardDismiss): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  /**
   * A handler that should ignore its action can return the previous state unchanged as the first
   * element and null as the second.
   */
  fun processInitDataRequest(previousState: UpReadScreen.ViewState, action: ScreenAction.InitDataRequest): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processMaskFilled(previousState: UpReadScreen.ViewState, action: ScreenAction.MaskFilled): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processNextButtonClicked(previousState: UpReadScreen.ViewState, action: ScreenAction.NextButtonClicked): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processOpenErrorPage(previousState: UpReadScreen.ViewState, action: ScreenAction.OpenErrorPage): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processOtherFieldClicked(previousState: UpReadScreen.ViewState, action: ScreenAction.OtherFieldClicked): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processRadioButtonSelected(previousState: UpReadScreen.ViewState, action: ScreenAction.RadioButtonSelected): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processRetryGetForm(previousState: UpReadScreen.ViewState, action: ScreenAction.RetryGetForm): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processSendCommitForm(previousState: UpReadScreen.ViewState, action: ScreenAction.SendCommitForm): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processSkip(previousState: UpReadScreen.ViewState, action: ScreenAction.Skip): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processSuggestionSelected(previousState: UpReadScreen.ViewState, action: ScreenAction.SuggestionSelected): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processTextChanged(previousState: UpReadScreen.ViewState, action: ScreenAction.TextChanged): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateForm(previousState: UpReadScreen.ViewState, action: ScreenAction.UpdateForm): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateListState(previousState: UpReadScreen.ViewState, action: ScreenAction.UpdateListState): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateStatusRequest(previousState: UpReadScreen.ViewState, action: ScreenAction.UpdateStatusRequest): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processUpdateSuggestionState(previousState: UpReadScreen.ViewState, action: ScreenAction.UpdateSuggestionState): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
  fun processWriteToSupportButton(previousState: UpReadScreen.ViewState, action: ScreenAction.WriteToSupportButton): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?>
}
