/*
 * Forwards every ScreenAction to the ActionReceiver method declared for its subtype and returns
 * that method's result as it is. All product card state transitions therefore stay in the
 * receiver, and this class only dispatches. Instances come only from the nested Builder, which
 * requires a receiver to be set before building.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the only way to get an instance is Builder.build, which never
 * passes a null receiver.
 */
class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<GoProductCardScreen.ViewState, ScreenAction> {
  /**
   * Each branch forwards the same previousState and the smart-cast action to the receiver and
   * hands back its pair untouched. Because this is a when expression with no else, it compiles
   * only while it names every ScreenAction subtype. A new subtype stops compilation here until a
   * branch and a receiver method are added.
   */
  override fun reduce(previousState: GoProductCardScreen.ViewState, action: ScreenAction):
    Pair<GoProductCardScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is ScreenAction.ProductDetailsUpdated -> receiver.processProductDetailsUpdated(previousState, action)
    is ScreenAction.ProductDetailsState -> receiver.processProductDetailsState(previousState, action)
    is ScreenAction.SwitchedToCount -> receiver.processSwitchedToCount(previousState, action)
    is ScreenAction.SwitchedToWeight -> receiver.processSwitchedToWeight(previousState, action)
    is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
    is ScreenAction.CartItemChanged -> receiver.processCartItemChanged(previousState, action)
    is ScreenAction.ProductQuantityIncremented -> receiver.processProductQuantityIncremented(previousState, action)
    is ScreenAction.ProductAddToCart -> receiver.processProductAddToCart(previousState, action)
    is ScreenAction.ProductNavigateToCart -> receiver.processProductNavigateToCart(previousState, action)
    is ScreenAction.ProductQuantityDecremented -> receiver.processProductQuantityDecremented(previousState, action)
    is ScreenAction.Reload -> receiver.processReload(previousState, action)
    is ScreenAction.ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
    is ScreenAction.SyncProducts -> receiver.processSyncProducts(previousState, action)
    is ScreenAction.ShoppingCartLoading -> receiver.processShoppingCartLoading(previousState, action)
    is ScreenAction.ImageFocused -> receiver.processImageFocused(previousState, action)
    is ScreenAction.SetFavoriteState -> receiver.processSetFavoriteState(previousState, action)
    is ScreenAction.FavoriteButton -> receiver.processFavoriteButton(previousState, action)
    is ScreenAction.ShareButton -> receiver.processShareButton(previousState, action)
    is ScreenAction.RecommendedProduct -> receiver.processRecommendedProduct(previousState, action)
    is ScreenAction.ChangeAddress -> receiver.processChangeAddress(previousState, action)
    is ScreenAction.AddressSelected -> receiver.processAddressSelected(previousState, action)
    is ScreenAction.ShippingAddressesState -> receiver.processShippingAddressesState(previousState, action)
    is ScreenAction.ShippingAddresses -> receiver.processShippingAddresses(previousState, action)
    is ScreenAction.ShippingAddressUpdatedState -> receiver.processShippingAddressUpdatedState(previousState, action)
    is ScreenAction.AddressSearchInput -> receiver.processAddressSearchInput(previousState, action)
    is ScreenAction.AddressSearchItemSelected -> receiver.processAddressSearchItemSelected(previousState, action)
    is ScreenAction.AddressSuggestUpdatedState -> receiver.processAddressSuggestUpdatedState(previousState, action)
    is ScreenAction.AddressSearchDialogDismissed -> receiver.processAddressSearchDialogDismissed(previousState, action)
    is ScreenAction.PickAddressDialogDismissed -> receiver.processPickAddressDialogDismissed(previousState, action)
    is ScreenAction.PickAddressDialogButton -> receiver.processPickAddressDialogButton(previousState, action)
    is ScreenAction.PickAddressBackButton -> receiver.processPickAddressBackButton(previousState, action)
    is ScreenAction.MyAddressesClicked -> receiver.processMyAddressesClicked(previousState, action)
    is ScreenAction.SpecifyAddressDialogDismiss -> receiver.processSpecifyAddressDialogDismiss(previousState, action)
    is ScreenAction.GoToSparOnline -> receiver.processGoToSparOnline(previousState, action)
    is ScreenAction.ToMuchProductsDialogDismissed -> receiver.processToMuchProductsDialogDismissed(previousState, action)
    is ScreenAction.ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
    is ScreenAction.IncorrectAddressDialogDismiss -> receiver.processIncorrectAddressDialogDismiss(previousState, action)
  }

  /**
   * Holds setup in a mutable field until build(). receiver() returns the builder itself, so calls
   * can be chained.
   */
  class Builder {
    private var target: ActionReceiver? = null

    /**
     * Calling receiver() more than once keeps only the last receiver passed.
     */
    fun receiver(receiver: ActionReceiver) = apply { this.target = receiver }

    fun build(): ActionsReducer {
      // Calling build() before receiver() throws IllegalStateException instead of creating a
      // reducer with no receiver.
      val target = this.target ?: throw IllegalStateException(
        "no target specified, use receiver Builder`s method to set it"
      )
      return ActionsReducer(target)
    }
  }
}
