/*
 * Routes each screen action to a handler method on an ActionReceiver and returns whatever view
 * state that handler produces. reduce takes the previous GoShoppingCartScreen.ViewState and a
 * ScreenAction, and picks a branch by the action's runtime type. It passes both values on to the
 * handler, so the reducer holds no state of its own beyond the receiver reference. Instances can
 * only be made through the nested Builder, because the constructor is private. The receiver must
 * be set on that Builder before build is called, or construction fails.
 */
package go.shoppingcart

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The private constructor means callers cannot pass a receiver directly; they must go through
 * Builder, which rejects a missing receiver before an instance exists.
 */
class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<GoShoppingCartScreen.ViewState, ScreenAction> {
    /**
     * The when is used as an expression and has no else branch, so ScreenAction's subtypes must be
     * matched exhaustively. Adding an action type therefore needs a new branch here and a matching
     * process method on ActionReceiver. Each branch smart-casts the action, so the handler
     * receives it with its concrete type. For example, a ChangeProductUntil(5) goes to
     * processChangeProductUntil(previousState, action), where the handler can read id directly.
     * The handler's return value becomes the reduce result unchanged.
     */
    override fun reduce(
        previousState: GoShoppingCartScreen.ViewState,
        action: ScreenAction
    ) = when(action) {
        is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
        is ShoppingCartLoadingUpdated -> receiver.processShoppingCartLoadingUpdated(previousState, action)
        is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
        is Refresh -> receiver.processRefresh(previousState, action)
        is Reload -> receiver.processReload(previousState, action)
        is ClearMyCart -> receiver.processClearMyCart(previousState, action)
        is DeleteProduct -> receiver.processDeleteProduct(previousState, action)
        is RemoveFromOverloadList -> receiver.processRemoveFromOverloadList(previousState, action)
        is DeleteProductWithConfirm -> receiver.processDeleteProductWithConfirm(previousState, action)
        is Checkout -> receiver.processCheckout(previousState, action)
        is ClearShoppingCartAccept -> receiver.processClearShoppingCartAccept(previousState, action)
        is ClearShoppingCartDismissed -> receiver.processClearShoppingCartDismissed(previousState, action)
        is DeleteProductAccept -> receiver.processDeleteProductAccept(previousState, action)
        is DeleteProductDismissed -> receiver.processDeleteProductDismissed(previousState, action)
        is ChangeProductQuantity -> receiver.processChangeProductQuantity(previousState, action)
        is ChangeProductUntil -> receiver.processChangeProductUntil(previousState, action)
        is IncrementProductQuantity -> receiver.processIncrementProductQuantity(previousState, action)
        is DecrementProductQuantity -> receiver.processDecrementProductQuantity(previousState, action)
        is SyncProducts -> receiver.processSyncProducts(previousState, action)
        is ContentLoadingState -> receiver.processContentLoadingState(previousState, action)
        is ProductSwipeMenuStateChange -> receiver.processProductSwipeMenuStateChange(previousState, action)
        is UnavailableProductsNeedDelete -> receiver.processUnavailableProductsNeedDelete(previousState, action)
        is UnavailableProductsDismissed -> receiver.processUnavailableProductsDismissed(previousState, action)
        is ShareClicked -> receiver.processShareClicked(previousState, action)
        is UnavailableProductsDelete -> receiver.processUnavailableProductsDelete(previousState, action)
        is ShareCartLinkCreated -> receiver.processShareCartLinkCreated(previousState, action)
        is ShareCartState -> receiver.processShareCartState(previousState, action)
        is CouponDeleteAccept -> receiver.processCouponDeleteAccept(previousState, action)
        is CouponDeleteDismissed -> receiver.processCouponDeleteDismissed(previousState, action)
        is CouponState -> receiver.processCouponState(previousState, action)
        is CouponInput -> receiver.processCouponInput(previousState, action)
        is CouponButtonClicked -> receiver.processCouponButtonClicked(previousState, action)
        is GoToCatolog -> receiver.processGoToCatolog(previousState, action)
        is ChangeAddressWarningDialogDismissed -> receiver.processChangeAddressWarningDialogDismissed(previousState, action)
        is ToMuchProductsDialogDismissed -> receiver.processToMuchProductsDialogDismissed(previousState, action)
        is IncorrectAddressDialogDismissed -> receiver.processIncorrectAddressDialogDismissed(previousState, action)
        is ClearanceNotAvailableDialogDismissed -> receiver.processClearanceNotAvailableDialogDismissed(previousState, action)
        is AddressChangeIntentButtonClicked -> receiver.processAddressChangeIntentButtonClicked(previousState, action)
        is GoToSparOnline -> receiver.processGoToSparOnline(previousState, action)
        is ExpressDeliveryState -> receiver.processExpressDeliveryState(previousState, action)
        is ServiceUnavailableState -> receiver.processServiceUnavailableState(previousState, action)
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
    }
    /**
     * Collects the single required dependency and creates ActionsReducer instances.
     */
    class Builder {
        /**
         * Stays null until receiver() is called. A later call replaces the earlier value.
         */
        private var receiver: ActionReceiver? = null
        /**
         * Uses apply to return this same Builder, so the setter can be chained before build.
         */
        fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }
        /**
         * If receiver was never set, error throws IllegalStateException with this message.
         * Otherwise each call creates a new reducer, and all reducers built from one Builder share
         * the same receiver instance.
         */
        fun build() = ActionsReducer(
            receiver ?: error("no target specified, use receiver Builder`s method to set it")
        )
    }
}
