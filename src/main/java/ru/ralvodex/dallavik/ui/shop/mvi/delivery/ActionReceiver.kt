/*
 * Declares the handlers that ActionsReducer routes each delivery-screen Action subclass to, with
 * one method for every branch of its when. Each handler receives the previous
 * DeliveryScreen.ViewState and the concrete action. It returns a Pair holding the next state and
 * either null or a function that, when called, produces another Action or null. Implementations
 * own all state transitions, and ActionsReducer only forwards the pair they return. Methods here
 * are in alphabetical order, which differs from the order in which the reducer checks them.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

interface ActionReceiver {
    /**
     * AddAddress is a payload-free object, so this handler can derive its result only from
     * previousState.
     */
    fun processAddAddress(
        previousState: DeliveryScreen.ViewState,
        action: AddAddress
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * action.addresses is an LceStateGeneric over a list of ShippingAddress with String as its
     * second type argument, and it arrives exactly as the action was built.
     */
    fun processAddressHistoryUpdated(
        previousState: DeliveryScreen.ViewState,
        action: AddressHistoryUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * The entrance, flat and floor handlers each receive a free-form String from their action.
     * Nothing in the action types restricts its content, so empty or non-numeric text can arrive
     * and must be handled here.
     */
    fun processChangeEntrance(
        previousState: DeliveryScreen.ViewState,
        action: ChangeEntrance
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * action.flat is the raw String from ChangeFlat, with no format enforced.
     */
    fun processChangeFlat(
        previousState: DeliveryScreen.ViewState,
        action: ChangeFlat
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * action.floor is the raw String from ChangeFloor, with no format enforced.
     */
    fun processChangeFloor(
        previousState: DeliveryScreen.ViewState,
        action: ChangeFloor
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * ChooseFromPreviousAddress carries no data, so the result depends only on previousState.
     */
    fun processChooseFromPreviousAddress(
        previousState: DeliveryScreen.ViewState,
        action: ChooseFromPreviousAddress
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    /**
     * DeliverRestrictionDialogDismissed carries no data, so the result depends only on
     * previousState.
     */
    fun processDeliverRestrictionDialogDismissed(
        previousState: DeliveryScreen.ViewState,
        action: DeliverRestrictionDialogDismissed
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processDeliverRestrictionDialogPositiveButton(
        previousState: DeliveryScreen.ViewState,
        action: DeliverRestrictionDialogPositiveButton
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processFormSubmitted(
        previousState: DeliveryScreen.ViewState,
        action: FormSubmitted
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processHistoryAddressesDialogDismissed(
        previousState: DeliveryScreen.ViewState,
        action: HistoryAddressesDialogDismissed
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processHistoryAddressesDialogSelected(
        previousState: DeliveryScreen.ViewState,
        action: HistoryAddressesDialogSelected
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processLoadStateUpdated(
        previousState: DeliveryScreen.ViewState,
        action: LoadStateUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processNewsErrorClear(
        previousState: DeliveryScreen.ViewState,
        action: NewsErrorClear
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processNextClicked(
        previousState: DeliveryScreen.ViewState,
        action: NextClicked
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processOpenShippingMethodChooser(
        previousState: DeliveryScreen.ViewState,
        action: OpenShippingMethodChooser
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processProgressFormUpdated(
        previousState: DeliveryScreen.ViewState,
        action: ProgressFormUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processRefresh(
        previousState: DeliveryScreen.ViewState,
        action: Refresh
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodDialogDismissed(
        previousState: DeliveryScreen.ViewState,
        action: ShippingMethodDialogDismissed
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodDialogSelected(
        previousState: DeliveryScreen.ViewState,
        action: ShippingMethodDialogSelected
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShippingMethodsUpdated(
        previousState: DeliveryScreen.ViewState,
        action: ShippingMethodsUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShopChooserClicked(
        previousState: DeliveryScreen.ViewState,
        action: ShopChooserClicked
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShoppingCartLiveUpdated(
        previousState: DeliveryScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processShoppingCartUpdated(
        previousState: DeliveryScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>

    fun processValidateForm(
        previousState: DeliveryScreen.ViewState,
        action: ValidateForm
    ): Pair<DeliveryScreen.ViewState, (() -> Action?)?>
}
