/*
 * Declares the reducer contract for the shopping cart screen. Each method takes the previous
 * GoShoppingCartScreen.ViewState and one action type, and returns the next state paired with an
 * optional deferred step. That step is a nullable function which, when present, itself returns a
 * ScreenAction or null. A handler can therefore change the state and also hand back work that
 * produces a further action later. Nothing in this interface invokes that function.
 */
package go.shoppingcart

interface ActionReceiver {
    /**
     * The ViewState in the result is not nullable, so every handler must return a state even when
     * its action changes nothing; returning previousState as it is leaves the screen unchanged.
     */
    fun processContentLoadingState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ContentLoadingState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processServiceUnavailableState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ServiceUnavailableState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * ShoppingCartUpdated, ShoppingCartLiveUpdated and ShoppingCartLoadingUpdated each have their
     * own handler, so changing how one of them is reduced leaves the other two untouched.
     */
    fun processShoppingCartUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartLiveUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartLoadingUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartLoadingUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processRemoveFromOverloadList(
        previousState: GoShoppingCartScreen.ViewState,
        action: RemoveFromOverloadList
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Reload and Refresh are separate handlers, and the interface sets no order or link between
     * them; each sees only the state and its own action.
     */
    fun processReload(
        previousState: GoShoppingCartScreen.ViewState,
        action: Reload
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefresh(
        previousState: GoShoppingCartScreen.ViewState,
        action: Refresh
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processSyncProducts(
        previousState: GoShoppingCartScreen.ViewState,
        action: SyncProducts
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processGoToCatolog(
        previousState: GoShoppingCartScreen.ViewState,
        action: GoToCatolog
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processGoToSparOnline(
        previousState: GoShoppingCartScreen.ViewState,
        action: GoToSparOnline
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * There are two ways to express no follow-up: a null function, or a function that returns null
     * when it is called. A caller has to handle both.
     */
    fun processCheckout(
        previousState: GoShoppingCartScreen.ViewState,
        action: Checkout
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShippingAddresses(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddresses
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShippingAddressesState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddressesState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The address handlers receive nothing but the previous state and their action, so any search
     * text, suggestions or selection they need must come from ViewState or from the implementing
     * object.
     */
    fun processAddressChangeIntentButtonClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressChangeIntentButtonClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchInput(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchInput
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressSuggestUpdatedState(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchItemSelected(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchItemSelected
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processAddressSelected(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSelected
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Each dialog-dismissal handler still has to return a complete ViewState, so an implementation
     * normally clears whatever part of the state keeps that dialog showing.
     */
    fun processIncorrectAddressDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: IncorrectAddressDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processPickAddressDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processUnavailableProductsDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * UnavailableProductsDelete and UnavailableProductsNeedDelete are distinct action types with
     * distinct handlers, so an implementation can treat them differently.
     */
    fun processUnavailableProductsDelete(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsDelete
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processUnavailableProductsNeedDelete(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsNeedDelete
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearMyCart(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearMyCart
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processProductSwipeMenuStateChange(
        previousState: GoShoppingCartScreen.ViewState,
        action: ProductSwipeMenuStateChange
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShareClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Decrement, increment and direct quantity change are separate handlers, and these signatures
     * place no range on quantities, so any bounds must be enforced inside the implementations.
     */
    fun processDecrementProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: DecrementProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processIncrementProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: IncrementProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processChangeProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * ShareCartState and ShareCartLinkCreated have separate handlers alongside
     * processShareClicked, so each one gets only the action it is named for.
     */
    fun processShareCartState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareCartState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShareCartLinkCreated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareCartLinkCreated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processShippingAddressUpdatedState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processToMuchProductsDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Coupon input, button click, state and delete accept or dismiss each have their own handler;
     * none of them receives the coupon text except through its action or previousState.
     */
    fun processCouponInput(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponInput
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processCouponButtonClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponButtonClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * DeleteProduct, DeleteProductWithConfirm, DeleteProductAccept and DeleteProductDismissed are
     * four separate action types, so the caller chooses the path by which action it passes.
     */
    fun processDeleteProduct(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProduct
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteProductWithConfirm(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductWithConfirm
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteProductAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeleteProductDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processCouponState(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processCouponDeleteAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponDeleteAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processCouponDeleteDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponDeleteDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The accept and dismiss handlers for clearing the cart are separate from processClearMyCart
     * and are reached only through their own action types.
     */
    fun processClearShoppingCartAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearShoppingCartAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearShoppingCartDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearShoppingCartDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processClearanceNotAvailableDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearanceNotAvailableDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processMyAddressesClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: MyAddressesClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processChangeProductUntil(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeProductUntil
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * ExpressDeliveryState is reduced like every other action: it gets the previous state and
     * returns the next state plus an optional deferred step.
     */
    fun processExpressDeliveryState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ExpressDeliveryState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processPickAddressBackButton(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressBackButton
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processPickAddressDialogButton(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressDialogButton
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    fun processChangeAddress(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeAddress
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * ChangeAddressWarningDialogDismissed is handled separately from processChangeAddress, so each
     * implementation decides what the state becomes once that dialog is closed.
     */
    fun processChangeAddressWarningDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeAddressWarningDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?>
}
