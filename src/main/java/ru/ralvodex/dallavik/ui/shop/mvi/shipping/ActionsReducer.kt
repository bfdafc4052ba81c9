/*
 * Routes every shipping Action to the matching ActionReceiver method, fulfilling the library's
 * BaseActionsReducer contract. reduce checks the action's runtime type, smart-casts it and returns
 * whatever the receiver returns, keeping no state of its own. The class can only be created
 * through Builder, which requires a receiver before build, so every instance has one to delegate
 * to.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen.ViewState

internal class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

  /**
   * As an expression over the sealed Action, this when must cover every subtype, so a new action
   * without a branch stops compilation rather than falling through. Branches are tried top to
   * bottom: reduce(state, AddAddress) matches the AddAddress branch and returns
   * receiver.processAddAddress(state, AddAddress) unchanged.
   */
  override fun reduce(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> = when (action) {
      is FormSubmitted -> receiver.processFormSubmitted(previousState, action)
      is ProgressFormUpdated -> receiver.processProgressFormUpdated(previousState, action)
      is ValidateForm -> receiver.processValidateForm(previousState, action)
      is OpenShippingMethodChooser -> receiver.processOpenShippingMethodChooser(previousState, action)
      is AddAddress -> receiver.processAddAddress(previousState, action)
      is ChangeFlat -> receiver.processChangeFlat(previousState, action)
      is ChangeFloor -> receiver.processChangeFloor(previousState, action)
      is ChangeEntrance -> receiver.processChangeEntrance(previousState, action)
      is ChooseFromPreviousAddress -> receiver.processChooseFromPreviousAddress(previousState,
      action)
      is OpenDateChooser -> receiver.processOpenDateChooser(previousState, action)
      is OpenTimeChooser -> receiver.processOpenTimeChooser(previousState, action)
      is ShippingMethodDialogSelected -> receiver.processShippingMethodDialogSelected(previousState,
      action)
      is ShippingMethodDialogDismissed -> receiver.processShippingMethodDialogDismissed(previousState,
      action)
      is DateDialogSelected -> receiver.processDateDialogSelected(previousState, action)
      is DateDialogDismissed -> receiver.processDateDialogDismissed(previousState, action)
      is TimeDialogSelected -> receiver.processTimeDialogSelected(previousState, action)
      is TimeDialogDismissed -> receiver.processTimeDialogDismissed(previousState, action)
      is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
      is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
      is ShippingMethodsUpdated -> receiver.processShippingMethodsUpdated(previousState, action)
      is LoadStateUpdated -> receiver.processLoadStateUpdated(previousState, action)
      is ShippingDatesUpdated -> receiver.processShippingDatesUpdated(previousState, action)
      is ShippingDateTimeLoading -> receiver.processShippingDateTimeLoading(previousState, action)
      is HistoryAddressesDialogSelected -> receiver.processHistoryAddressesDialogSelected(previousState, action)
      is HistoryAddressesDialogDismissed -> receiver.processHistoryAddressesDialogDismissed(previousState, action)
      is AddressHistoryUpdated -> receiver.processAddressHistoryUpdated(previousState, action)
      is ShopChooserClicked -> receiver.processShopChooserClicked(previousState, action)
      is NewsErrorClear -> receiver.processNewsErrorClear(previousState, action)
      is Refresh -> receiver.processRefresh(previousState, action)
      is UnavailableProductsNeedDelete -> receiver.processUnavailableProductsNeedDelete(previousState, action)
      is AlcoholProductsNeedDelete -> receiver.processAlcoholProductsNeedDelete(previousState, action)
      is UnavailableProductsDismissed -> receiver.processUnavailableProductsDismissed(previousState, action)
      is GoToShoppingCartClicked -> receiver.processGoToShoppingCartClicked(previousState, action)
      is MinPriceConfirmed -> receiver.processMinPriceConfirmed(previousState, action)
      is UnavailableProductsDeleted -> receiver.processUnavailableProductsDeleted(previousState, action)
      is AlcoholProductsDeleted -> receiver.processAlcoholProductsDeleted(previousState, action)
      is NextClicked -> receiver.processNextClicked(previousState, action)
  }

  /**
   * Collects the receiver before construction; receiver may be called more than once, and the last
   * value set is the one build uses.
   */
  class Builder {
    /**
     * Stays null until receiver is called; build rejects that case.
     */
    private var actionReceiver: ActionReceiver? = null

    fun receiver(actionReceiver: ActionReceiver) = apply { this.actionReceiver = actionReceiver }

    /**
     * checkNotNull throws IllegalStateException with this message when no receiver was set. A
     * misconfigured reducer therefore fails at build time rather than on its first action.
     */
    fun build(): ActionsReducer = ActionsReducer(
        receiver = checkNotNull(actionReceiver) { "no target specified, use receiver Builder`s method to set it" }
    )
  }
}
