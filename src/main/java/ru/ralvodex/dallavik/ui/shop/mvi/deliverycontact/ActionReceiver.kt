/*
 * Defines the state transitions of the delivery contact screen, with one handler for each Action
 * subtype. Each handler takes the previous ViewState and the action. It returns the next ViewState
 * paired with a nullable function, and that function may yield a further Action or null.
 * ActionsReducer picks the handler by the action's type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.ViewState

interface ActionReceiver {
  /**
   * All handlers share this return shape, so ActionsReducer can return any handler's result
   * directly as its own.
   */
  fun processNameChanged(previousState: ViewState, action: NameChanged):
      Pair<ViewState, (() -> Action?)?>
  fun processPhoneChanged(previousState: ViewState, action: PhoneChanged):
      Pair<ViewState, (() -> Action?)?>
  fun processEmailChanged(previousState: ViewState, action: EmailChanged):
      Pair<ViewState, (() -> Action?)?>
  fun processContactSelected(previousState: ViewState, action: ContactSelected):
      Pair<ViewState, (() -> Action?)?>
  fun processNextClicked(previousState: ViewState, action: NextClicked):
      Pair<ViewState, (() -> Action?)?>
  fun processContactChoiceClicked(previousState: ViewState, action: ContactChoiceClicked):
      Pair<ViewState, (() -> Action?)?>
  fun processContactDialogClosed(previousState: ViewState, action: ContactDialogClosed):
      Pair<ViewState, (() -> Action?)?>
  fun processValidateForm(previousState: ViewState, action: ValidateForm):
      Pair<ViewState, (() -> Action?)?>
  /**
   * The loading, history and apply handlers receive results wrapped in LceStateGeneric, while the
   * field change handlers receive plain user input.
   */
  fun processCustomerLoadingState(previousState: ViewState, action: CustomerLoadingState):
      Pair<ViewState, (() -> Action?)?>
  fun processCustomerUpdated(previousState: ViewState, action: CustomerUpdated):
      Pair<ViewState, (() -> Action?)?>
  fun processCustomerHistoryUpdated(previousState: ViewState, action: CustomerHistoryUpdated):
      Pair<ViewState, (() -> Action?)?>
  fun processCustomerApplied(previousState: ViewState, action: CustomerApplied):
      Pair<ViewState, (() -> Action?)?>
  fun processOpenNextScreen(previousState: ViewState, action: OpenNextScreen):
      Pair<ViewState, (() -> Action?)?>
  fun processRefreshState(previousState: ViewState, action: RefreshState):
      Pair<ViewState, (() -> Action?)?>
  fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear):
      Pair<ViewState, (() -> Action?)?>
}
