/*
 * Declares one handler per favorites-screen action. ActionsReducer calls exactly one of them for
 * each action, chosen by the action's runtime type. Every handler takes the previous ViewState and
 * the action. It returns a pair of the next ViewState and either null or a function that yields a
 * follow-up ScreenAction or null. The reducer hands that pair back unchanged, so implementations
 * alone decide state changes and follow-ups. Adding an action means adding a handler here, a
 * ScreenAction subtype, and a branch in ActionsReducer.reduce.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

/**
 * All methods share one signature shape. A handler with nothing to change can return previousState
 * with a null second element.
 */
interface ActionReceiver {
    fun processOpenShoppingCart(
        previousState: FavoritesScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefresh(
        previousState: FavoritesScreen.ViewState,
        action: Refresh
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Back is a field-less object, so the handler can only work from previousState.
     */
    fun processBack(
        previousState: FavoritesScreen.ViewState,
        action: Back
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartUpdated(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartLiveUpdated(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The ProductList handlers are three separate entry points. Each receives its own action type
     * and is routed independently.
     */
    fun processProductListState(
        previousState: FavoritesScreen.ViewState,
        action: ProductListState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processProductListInitial(
        previousState: FavoritesScreen.ViewState,
        action: ProductListInitial
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processProductListRange(
        previousState: FavoritesScreen.ViewState,
        action: ProductListRange
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processNextPageLoadingState(
        previousState: FavoritesScreen.ViewState,
        action: NextPageLoadingState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processNewsErrorClear(
        previousState: FavoritesScreen.ViewState,
        action: NewsErrorClear
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processLoadPage(
        previousState: FavoritesScreen.ViewState,
        action: LoadPage
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processLastPageRetryClicked(
        previousState: FavoritesScreen.ViewState,
        action: LastPageRetryClicked
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Increment and decrement are separate actions with separate handlers. Keeping them symmetric
     * is up to the implementation.
     */
    fun processProductIncrementEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductIncrementEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processProductDecrementEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductDecrementEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processProductItemSelectedEvent(
        previousState: FavoritesScreen.ViewState,
        action: ProductItemSelectedEvent
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * FavoriteClicked carries the clicked ProductItem. This is the only data this handler gets
     * beyond previousState.
     */
    fun processFavoriteClicked(
        previousState: FavoritesScreen.ViewState,
        action: FavoriteClicked
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processSyncProducts(
        previousState: FavoritesScreen.ViewState,
        action: SyncProducts
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartItemsUpdateState(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processShoppingCartLoadingState(
        previousState: FavoritesScreen.ViewState,
        action: ShoppingCartLoadingState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The delivery-change positive, negative and dismissed actions are field-less objects. A
     * handler cannot tell two calls apart except through previousState.
     */
    fun processDeliveryChangePositiveButton(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryChangePositiveButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeliveryChangeNegativeButton(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryChangeNegativeButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processDeliveryRestrictionDialogDismissed(
        previousState: FavoritesScreen.ViewState,
        action: DeliveryRestrictionDialogDismissed
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processSetFavoriteState(
        previousState: FavoritesScreen.ViewState,
        action: SetFavoriteState
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processUserAgeValidationStateChanged(
        previousState: FavoritesScreen.ViewState,
        action: UserAgeValidationStateChanged
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * action.shippingMethod is nullable, so the implementation must handle a missing shipping
     * method.
     */
    fun processAgeVerificationDialogPositiveButton(
        previousState: FavoritesScreen.ViewState,
        action: AgeVerificationDialogPositiveButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * AgeVerificationDialogNegativeButton and AgeRestrictionDialogDismissed are field-less
     * objects. Any choice these handlers make must rest on previousState.
     */
    fun processAgeVerificationDialogNegativeButton(
        previousState: FavoritesScreen.ViewState,
        action: AgeVerificationDialogNegativeButton
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>

    fun processAgeRestrictionDialogDismissed(
        previousState: FavoritesScreen.ViewState,
        action: AgeRestrictionDialogDismissed
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?>
}
