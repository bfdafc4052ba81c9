/*
 * Routes each Action subtype to the matching ActionReceiver handler, which lets this class fulfil
 * BaseActionsReducer over ViewState and Action. It keeps no state of its own, so the result of
 * reduce comes entirely from the receiver. Instances can be made only through Builder, which needs
 * a receiver before build.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen.ViewState

class ActionsReducer private constructor (
  val actionReceiver: ActionReceiver
): BaseActionsReducer<ViewState, Action>{

  /**
   * The when covers the sealed Action exhaustively, so it needs no else branch, and adding an
   * Action subclass breaks compilation here until that subclass gets a branch. For example,
   * ContactSelected(2) goes to processContactSelected together with the unchanged previous state.
   */
  override fun reduce(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> =
      when (action) {
        is NameChanged -> actionReceiver.processNameChanged(previousState, action)
        is PhoneChanged -> actionReceiver.processPhoneChanged(previousState, action)
        is EmailChanged -> actionReceiver.processEmailChanged(previousState, action)
        is ContactSelected -> actionReceiver.processContactSelected(previousState, action)
        is NextClicked -> actionReceiver.processNextClicked(previousState, action)
        is ContactChoiceClicked -> actionReceiver.processContactChoiceClicked(previousState, action)
        is ContactDialogClosed -> actionReceiver.processContactDialogClosed(previousState, action)
        is ValidateForm -> actionReceiver.processValidateForm(previousState, action)
        is CustomerLoadingState -> actionReceiver.processCustomerLoadingState(previousState, action)
        is CustomerUpdated -> actionReceiver.processCustomerUpdated(previousState, action)
        is CustomerHistoryUpdated -> actionReceiver.processCustomerHistoryUpdated(previousState, action)
        is CustomerApplied -> actionReceiver.processCustomerApplied(previousState, action)
        is OpenNextScreen -> actionReceiver.processOpenNextScreen(previousState, action)
        is RefreshState -> actionReceiver.processRefreshState(previousState, action)
        is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
      }

  class Builder {
    /**
     * Stays null until receiver is called; calling receiver again replaces the earlier value.
     */
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply {
      target = receiver
    }

    /**
     * Throws IllegalStateException if receiver was never called.
     */
    fun build() = ActionsReducer(
        target ?: throw IllegalStateException(
            "no target specified, use receiver Builder`s method to set it"
        )
    )

  }
}
