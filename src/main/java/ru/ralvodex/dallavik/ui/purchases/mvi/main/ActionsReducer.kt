/*
 * Turns a previous state and a ScreenAction into the library's reduce result by forwarding to the
 * ActionReceiver method for that action type. A Builder must supply the receiver before build,
 * because the constructor is private.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Outside code can only create this through Builder. The receiver is fixed for the reducer's
 * lifetime.
 */
class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<PurchasesScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: PurchasesScreen.ViewState,
    action: ScreenAction
  ): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is an expression with no else branch, so it must cover every ScreenAction subclass.
    // A new action therefore fails to compile until it gets a branch here. Each branch smart-casts
    // action to its type and returns the receiver's pair as is.
    return when (action) {
        is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
        is MarkPurchased -> receiver.processMarkPurchased(previousState, action)
        is DeletePurchase -> receiver.processDeletePurchase(previousState, action)
        is NameChanged -> receiver.processNameChanged(previousState, action)
        is RefreshList -> receiver.processRefreshList(previousState, action)
        is PurchaseMoved -> receiver.processPurchaseMoved(previousState, action)
        is CloseMenuAction -> receiver.processCloseMenuAction(previousState, action)
        is OpenMenuAction -> receiver.processOpenMenuAction(previousState, action)
        is ClearHidden -> receiver.processClearHidden(previousState, action)
        is OpenPurchased -> receiver.processOpenPurchased(previousState, action)
        is HidePurchased -> receiver.processHidePurchased(previousState, action)
        is PurchaseNameChanged -> receiver.processPurchaseNameChanged(previousState, action)
        is ClosePurchased -> receiver.processClosePurchased(previousState, action)
        is ClearError -> receiver.processClearError(previousState, action)
        is TemplatesFetched -> receiver.processTemplatesFetched(previousState, action)
        is OpenSearch -> receiver.processOpenSearch(previousState, action)
        is OnSearch -> receiver.processOnSearch(previousState, action)
        is OnSearchSelected -> receiver.processOnSearchSelected(previousState, action)
        is NoAction -> receiver.processNoAction(previousState, action)
        is CancelAdding -> receiver.processCancelAdding(previousState, action)
        is KeyboardToggled -> receiver.processKeyboardToggled(previousState, action)
        is Save -> receiver.processSave(previousState, action)
        is AddButtonToggle -> receiver.processAddButtonToggle(previousState, action)
    }
  }

  /**
   * Mutable and reusable; each build call creates a new reducer from whichever receiver is
   * currently set.
   */
  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * checkNotNull throws IllegalStateException with this message if receiver was never called, so
     * build must come after receiver.
     */
    fun build(): ActionsReducer = ActionsReducer(
      receiver = checkNotNull(receiver) {
        "no target specified, use receiver Builder`s method to set it"
      }
    )

    /**
     * Returns this, so calls can be chained; a second call replaces the earlier receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }
  }
}
