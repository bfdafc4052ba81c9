/*
 * Turns a state and an action into the next state by passing each ScreenAction to the handler
 * method of a single ActionReceiver, which fulfils the BaseActionsReducer contract for ViewState
 * and ScreenAction. The reducer keeps no state of its own beyond that receiver, so every result
 * comes from the receiver. Instances are made only through the nested Builder, which must be given
 * a receiver before build is called.
 */
package go.favorites

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import go.favorites.GoFavoritesScreen.ViewState

/**
 * The constructor is private, so the nested Builder is the only way to create an instance, and
 * receiver is non-null and fixed once built.
 */
class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
    /**
     * The return type is inferred as the receiver's Pair of new ViewState and optional follow-up
     * producer. Because this when is an expression with no else branch, it must cover every
     * ScreenAction subtype, so a new subtype needs both a branch here and a method in
     * ActionReceiver. For example, AddressSearchInput("abc") matches its branch and reaches
     * processAddressSearchInput as that type, with previousState passed through unchanged.
     */
    override fun reduce(previousState: ViewState, action: ScreenAction) = when (action) {
            is OpenShoppingCart -> receiver.processOpenShoppingCart(previousState, action)
            is Refresh -> receiver.processRefresh(previousState, action)
            is Back -> receiver.processBack(previousState, action)
            is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
            is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
            is ProductListState -> receiver.processProductListState(previousState, action)
            is ProductListInitial -> receiver.processProductListInitial(previousState, action)
            is ProductListRange -> receiver.processProductListRange(previousState, action)
            is NextPageLoadingState -> receiver.processNextPageLoadingState(previousState, action)
            is ProductIncrementEvent -> receiver.processProductIncrementEvent(previousState, action)
            is LoadPage -> receiver.processLoadPage(previousState, action)
            is LastPageRetryClicked -> receiver.processLastPageRetryClicked(previousState, action)
            is ProductDecrementEvent -> receiver.processProductDecrementEvent(previousState, action)
            is ProductItemSelectedEvent -> receiver.processProductItemSelectedEvent(previousState, action)
            is SyncProducts -> receiver.processSyncProducts(previousState, action)
            is ShoppingCartItemsUpdateState -> receiver.processShoppingCartItemsUpdateState(previousState, action)
            is ShoppingCartLoadingState -> receiver.processShoppingCartLoadingState(previousState, action)
            is ProductFavoriteButton -> receiver.processProductFavoriteButton(previousState, action)
            is SetFavoriteState -> receiver.processSetFavoriteState(previousState, action)
            is ChangeAddress -> receiver.processChangeAddress(previousState, action)
            is AddressSelected -> receiver.processAddressSelected(previousState, action)
            is ShippingAddressesState -> receiver.processShippingAddressesState(previousState, action)
            is ShippingAddresses -> receiver.processShippingAddresses(previousState, action)
            is ShippingAddressUpdatedState -> receiver.processShippingAddressUpdatedState(previousState, action)
            is AddressSearchInput -> receiver.processAddressSearchInput(previousState, action)
            is AddressSearchItemSelected -> receiver.processAddressSearchItemSelected(previousState, action)
            is AddressSuggestUpdatedState -> receiver.processAddressSuggestUpdatedState(previousState, action)
            is AddressSearchDialogDismissed -> receiver.processAddressSearchDialogDismissed(previousState, action)
            is PickAddressDialogDismissed -> receiver.processPickAddressDialogDismissed(previousState, action)
            is PickAddressDialogButton -> receiver.processPickAddressDialogButton(previousState, action)
            is PickAddressBackButton -> receiver.processPickAddressBackButton(previousState, action)
            is MyAddressesClicked -> receiver.processMyAddressesClicked(previousState, action)
            is SpecifyAddressDialogDismiss -> receiver.processSpecifyAddressDialogDismiss(previousState, action)
            is GoToSparOnline -> receiver.processGoToSparOnline(previousState, action)
            is ToMuchProductsDialogDismissed -> receiver.processToMuchProductsDialogDismissed(previousState, action)
            is IncorrectAddressDialogDismiss -> receiver.processIncorrectAddressDialogDismiss(previousState, action)
        }
    /**
     * One Builder can call build several times, and each reducer it makes shares the same receiver
     * reference.
     */
    class Builder {
        /**
         * Null until it is set through receiver() or by assigning this public var directly; build
         * reads it when called.
         */
        var receiver: ActionReceiver? = null

        /**
         * Throws IllegalStateException while receiver is still null, so calling build before
         * setting a receiver fails at once instead of making a reducer with no target.
         */
        fun build(): ActionsReducer =
            ActionsReducer(
                receiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
            )

        /**
         * Returns this Builder for chaining, as in Builder().receiver(r).build(), and a second
         * call replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }
    }
}
