/*
 * Dispatches each delivery-screen Action to the matching ActionReceiver handler and returns that
 * handler's result unchanged, implementing BaseActionsReducer from the actionsdispatcher runtime
 * library. Because the constructor is private, instances come only from the nested Builder. The
 * Builder must be given a receiver before build() is called, or build() throws
 * IllegalStateException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * actionReceiver is fixed at construction, and the reducer itself holds no state logic.
 */
class ActionsReducer private constructor(val actionReceiver: ActionReceiver) : `BaseActionsReducer`<DeliveryScreen.ViewState, Action> {
  override 
    fun reduce(previousState: DeliveryScreen.ViewState, action: Action): Pair<DeliveryScreen.ViewState, (() -> Action?)?> {
    // Because this when is the return expression over the sealed Action, it must be exhaustive, so
    // adding an Action subclass breaks compilation until a branch is added here. Each is-check
    // smart-casts action so that the typed handler can be called.
    return when (action) {
      is NextClicked -> actionReceiver.processNextClicked(previousState, action)
      is FormSubmitted -> actionReceiver.processFormSubmitted(previousState, action)
      is ProgressFormUpdated -> actionReceiver.processProgressFormUpdated(previousState, action)
      is ValidateForm -> actionReceiver.processValidateForm(previousState, action)
      is OpenShippingMethodChooser -> actionReceiver.processOpenShippingMethodChooser(previousState, action)
      is AddAddress -> actionReceiver.processAddAddress(previousState, action)
      is ChangeFlat -> actionReceiver.processChangeFlat(previousState, action)
      is ChangeFloor -> actionReceiver.processChangeFloor(previousState, action)
      is ChangeEntrance -> actionReceiver.processChangeEntrance(previousState, action)
      is ChooseFromPreviousAddress -> actionReceiver.processChooseFromPreviousAddress(previousState, action)
      is ShippingMethodDialogSelected -> actionReceiver.processShippingMethodDialogSelected(previousState, action)
      is ShippingMethodDialogDismissed -> actionReceiver.processShippingMethodDialogDismissed(previousState, action)
      is ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ShippingMethodsUpdated -> actionReceiver.processShippingMethodsUpdated(previousState, action)
      is LoadStateUpdated -> actionReceiver.processLoadStateUpdated(previousState, action)
      is HistoryAddressesDialogSelected -> actionReceiver.processHistoryAddressesDialogSelected(previousState, action)
      is HistoryAddressesDialogDismissed -> actionReceiver.processHistoryAddressesDialogDismissed(previousState, action)
      is AddressHistoryUpdated -> actionReceiver.processAddressHistoryUpdated(previousState, action)
      is ShopChooserClicked -> actionReceiver.processShopChooserClicked(previousState, action)
      is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
      is Refresh -> actionReceiver.processRefresh(previousState, action)
      is DeliverRestrictionDialogPositiveButton -> actionReceiver.processDeliverRestrictionDialogPositiveButton(previousState, action)
      is DeliverRestrictionDialogDismissed -> actionReceiver.processDeliverRestrictionDialogDismissed(previousState, action)
    }
  }

  /**
   * The Builder keeps the receiver in a mutable field. Calling receiver() again replaces it, and
   * each build() call wraps the current receiver in a new ActionsReducer.
   */
  class Builder {
    private 
    var target: ActionReceiver? = null

    /**
     * For example, Builder().build() with no receiver call throws IllegalStateException with this
     * message, while Builder().receiver(r).build() returns a reducer that delegates to r.
     */
    fun build() = ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }
  }
}
