/*
 * Declares the handler contract for the favorites screen: one method per ScreenAction subtype,
 * each given the state before the action and the action already narrowed to its concrete type.
 * ActionsReducer holds one implementation and routes each action in its when to the matching
 * method, so this interface and that when must gain or lose members together. Every method returns
 * the next ViewState paired with a nullable function; when that function is present, calling it
 * can produce a further ScreenAction, or null if there is none.
 */
package go.favorites

import go.favorites.GoFavoritesScreen.ViewState

/**
 * All 36 methods are abstract, so a new action type makes every implementer add a handler for it.
 */
interface ActionReceiver {
    /**
     * The second element of the Pair is null when the action needs no follow-up, and a non-null
     * function may still return null, so callers have to handle both levels of absence.
     */
    fun processOpenShoppingCart(previousState: ViewState, action: OpenShoppingCart): Pair<ViewState, (() -> ScreenAction?)?>
    fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> ScreenAction?)?>
    fun processBack(previousState: ViewState, action: Back): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductListState(previousState: ViewState, action: ProductListState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductListInitial(previousState: ViewState, action: ProductListInitial): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductListRange(previousState: ViewState, action: ProductListRange): Pair<ViewState, (() -> ScreenAction?)?>
    fun processNextPageLoadingState(previousState: ViewState, action: NextPageLoadingState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductIncrementEvent(previousState: ViewState, action: ProductIncrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
    fun processLoadPage(previousState: ViewState, action: LoadPage): Pair<ViewState, (() -> ScreenAction?)?>
    fun processLastPageRetryClicked(previousState: ViewState, action: LastPageRetryClicked): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductDecrementEvent(previousState: ViewState, action: ProductDecrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductItemSelectedEvent(previousState: ViewState, action: ProductItemSelectedEvent): Pair<ViewState, (() -> ScreenAction?)?>
    fun processSyncProducts(previousState: ViewState, action: SyncProducts): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShoppingCartItemsUpdateState(previousState: ViewState, action: ShoppingCartItemsUpdateState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShoppingCartLoadingState(previousState: ViewState, action: ShoppingCartLoadingState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processProductFavoriteButton(previousState: ViewState, action: ProductFavoriteButton): Pair<ViewState, (() -> ScreenAction?)?>
    fun processSetFavoriteState(previousState: ViewState, action: SetFavoriteState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processChangeAddress(previousState: ViewState, action: ChangeAddress): Pair<ViewState, (() -> ScreenAction?)?>
    fun processAddressSelected(previousState: ViewState, action: AddressSelected): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShippingAddressesState(previousState: ViewState, action: ShippingAddressesState): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShippingAddresses(previousState: ViewState, action: ShippingAddresses): Pair<ViewState, (() -> ScreenAction?)?>
    fun processShippingAddressUpdatedState(previousState: ViewState, action: ShippingAddressUpdatedState): Pair<ViewState, (() -> ScreenAction?)?>
    /**
     * AddressSearchInput carries the typed query in its input field, so an implementation reads
     * action.input directly without casting.
     */
    fun processAddressSearchInput(previousState: ViewState, action: AddressSearchInput): Pair<ViewState, (() -> ScreenAction?)?>
    fun processAddressSearchItemSelected(previousState: ViewState, action: AddressSearchItemSelected): Pair<ViewState, (() -> ScreenAction?)?>
    fun processAddressSuggestUpdatedState(previousState: ViewState, action: AddressSuggestUpdatedState): Pair<ViewState, (() -> ScreenAction?)?>
    /**
     * AddressSearchDialogDismissed is a singleton object with no fields, so the action here is the
     * same instance every time and carries nothing beyond its type.
     */
    fun processAddressSearchDialogDismissed(previousState: ViewState, action: AddressSearchDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    fun processPickAddressDialogDismissed(previousState: ViewState, action: PickAddressDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    fun processPickAddressDialogButton(previousState: ViewState, action: PickAddressDialogButton): Pair<ViewState, (() -> ScreenAction?)?>
    fun processPickAddressBackButton(previousState: ViewState, action: PickAddressBackButton): Pair<ViewState, (() -> ScreenAction?)?>
    fun processMyAddressesClicked(previousState: ViewState, action: MyAddressesClicked): Pair<ViewState, (() -> ScreenAction?)?>
    fun processSpecifyAddressDialogDismiss(previousState: ViewState, action: SpecifyAddressDialogDismiss): Pair<ViewState, (() -> ScreenAction?)?>
    fun processGoToSparOnline(previousState: ViewState, action: GoToSparOnline): Pair<ViewState, (() -> ScreenAction?)?>
    fun processToMuchProductsDialogDismissed(previousState: ViewState, action: ToMuchProductsDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
    /**
     * The order of these methods follows the branch order in ActionsReducer.reduce, but dispatch
     * depends only on the action's type and not on the order in which the methods are declared.
     */
    fun processIncorrectAddressDialogDismiss(previousState: ViewState, action: IncorrectAddressDialogDismiss): Pair<ViewState, (() -> ScreenAction?)?>
}
