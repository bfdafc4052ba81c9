/*
 * Declares the reducer contract for the catalog screen: one handler per action type, each taking
 * the previous GoCatalogScreen.ViewState and that action and returning the next state with an
 * optional follow-up. Every handler's action parameter has a concrete type rather than
 * ScreenAction, so whatever drives the screen must pick the handler by the action's class before
 * calling it. The follow-up is a nullable lambda that itself returns a nullable ScreenAction, so a
 * handler can signal that nothing follows either by returning null for the lambda or by having the
 * lambda return null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen.ViewState

/**
 * Every member has the same return shape, so a dispatcher can handle all results alike: it uses
 * the first element as the new state and invokes the second only when it is non-null.
 */
interface ActionReceiver {
    /**
     * The previous state comes in as a parameter and the next one leaves in the result, so an
     * implementation need not hold screen state between calls.
     */
    fun processShoppingCartLoadingState(
        previousState: ViewState,
        action: ShoppingCartLoadingState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processServiceContentUpdated(
        previousState: ViewState,
        action: ServiceContentUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdateTitleWelcomeLoader(
        previousState: ViewState,
        action: UpdateTitleWelcomeLoader
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * The dismiss handlers for different dialogs each take their own action class, although all
     * return the same shape; none has a default body, so adding a dialog means adding a method
     * here and in every implementation.
     */
    fun processIncorrectAddressDialogDismiss(
        previousState: ViewState,
        action: IncorrectAddressDialogDismiss
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPickAddressDialogDismissed(
        previousState: ViewState,
        action: PickAddressDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processToMuchProductsDialogDismissed(
        previousState: ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processSpecifyAddressDialogDismiss(
        previousState: ViewState,
        action: SpecifyAddressDialogDismiss
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Nothing in the interface ties this handler to the camera-permission handlers that follow;
     * each is called on its own with whatever state is current.
     */
    fun processBarcodeSearchClicked(
        previousState: ViewState,
        action: BarcodeSearchClicked
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenQuestionAction(
        previousState: ViewState,
        action: OpenQuestionAction
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processCameraPermissionGranted(
        previousState: ViewState,
        action: CameraPermissionGranted
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processCameraPermissionDialogDismissed(
        previousState: ViewState,
        action: CameraPermissionDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processCameraPermissionDenied(
        previousState: ViewState,
        action: CameraPermissionDenied
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processChangeAddress(
        previousState: ViewState,
        action: ChangeAddress
    ): Pair<ViewState, (() -> ScreenAction?)?>
    /**
     * processClearDeeplinks has its own action type, so a deeplink event and its clearing reach
     * the implementation as two separate calls.
     */
    fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processClearDeeplinks(
        previousState: ViewState,
        action: ClearDeeplinks
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processOpenCategory(
        previousState: ViewState,
        action: OpenCategory
    ): Pair<ViewState, (() -> ScreenAction?)?>
    fun processCategoryAllOpen(
        previousState: ViewState,
        action: CategoryAllOpen
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartItemsUpdateState(
        previousState: ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPickAddressDialogButton(
        previousState: ViewState,
        action: PickAddressDialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPickAddressBackButton(
        previousState: ViewState,
        action: PickAddressBackButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Written on one line, but it has the same previous-state, action and return contract as the
     * multi-line handlers.
     */
    fun processOpenSearch(previousState: ViewState, action: OpenSearch): Pair<ViewState, (() -> ScreenAction?)?>

    fun processRefreshShippingCart(
        previousState: ViewState,
        action: RefreshShippingCart
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenShoppingCart(
        previousState: ViewState,
        action: OpenShoppingCart
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processSyncProducts(
        previousState: ViewState,
        action: SyncProducts
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processInfoClicked(previousState: ViewState, action: InfoClicked): Pair<ViewState, (() -> ScreenAction?)?>

    fun processGoToSparOnline(
        previousState: ViewState,
        action: GoToSparOnline
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenFavorite(
        previousState: ViewState,
        action: OpenFavorite
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenOrdersHistory(
        previousState: ViewState,
        action: OpenOrdersHistory
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processMyAddressesClicked(
        previousState: ViewState,
        action: MyAddressesClicked
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Like every handler here, Refresh returns a whole ViewState rather than a partial change, so
     * any fields it leaves alone must be carried over from previousState.
     */
    fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAddressSuggestUpdatedState(
        previousState: ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShippingAddressUpdatedState(
        previousState: ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processServiceAvailableState(
        previousState: ViewState,
        action: ServiceAvailableState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * ServiceState and ServiceAvailableState are distinct action types with distinct handlers, so
     * an action of one type can never reach the other's handler.
     */
    fun processServiceState(previousState: ViewState, action: ServiceState): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartLiveUpdated(
        previousState: ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartUpdated(
        previousState: ViewState,
        action: ShoppingCartUpdated
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShippingAddresses(
        previousState: ViewState,
        action: ShippingAddresses
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processShippingAddressesState(
        previousState: ViewState,
        action: ShippingAddressesState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Ad handling is split between this state handler and the dismiss and retry handlers below,
     * and each is selected by its own action class.
     */
    fun processAdState(
        previousState: ViewState,
        action: AdState
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAdsDialogDismissed(
        previousState: ViewState,
        action: AdsDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAdsDialogRetry(
        previousState: ViewState,
        action: AdsDialogRetry
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * This handler has the same contract as the rest; returning a non-null lambda is the only way
     * any handler here can request a further ScreenAction.
     */
    fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchInput(
        previousState: ViewState,
        action: AddressSearchInput
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchItemSelected(
        previousState: ViewState,
        action: AddressSearchItemSelected
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAddressSearchDialogDismissed(
        previousState: ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processAddressSelected(
        previousState: ViewState,
        action: AddressSelected
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Product selection, increment and decrement each take a separate event class, so each product
     * interaction is routed to whichever of these matches its event's class.
     */
    fun processProductItemSelectedEvent(
        previousState: ViewState,
        action: ProductItemSelectedEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processProductIncrementEvent(
        previousState: ViewState,
        action: ProductIncrementEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processProductDecrementEvent(
        previousState: ViewState,
        action: ProductDecrementEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processBannerClicked(previousState: ViewState, action: BannerClicked): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * BannerClicked and BannersState stay separate parameter types, like every pair of related
     * actions in this interface, so each needs its own handler and its own dispatch case.
     */
    fun processBannersState(previousState: ViewState, action: BannersState): Pair<ViewState, (() -> ScreenAction?)?>
}
