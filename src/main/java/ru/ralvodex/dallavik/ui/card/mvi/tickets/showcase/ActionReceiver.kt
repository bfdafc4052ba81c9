/*
 * Handler contract for the showcase screen, with one method per showcase action type. Each method
 * takes the state before the action and that action. It returns the next ViewState paired with an
 * optional lambda that may produce a follow-up ScreenAction or null. ActionsReducer holds one
 * implementation and calls only the method matching the action's runtime type. Adding an action
 * therefore means adding a method here and a branch in the reducer.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import kotlin.Pair

interface ActionReceiver {
    /**
     * The type allows two levels of absence: return null as the second element when nothing should
     * follow, or return a lambda that itself yields null.
     */
    fun processUpdateShowcase(
        previousState: ShowcaseScreen.ViewState,
        action: UpdateShowcase
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processUpdateShowcaseState(
        previousState: ShowcaseScreen.ViewState,
        action: UpdateShowcaseState
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processShowcaseSelected(
        previousState: ShowcaseScreen.ViewState,
        action: ShowcaseSelected
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * The chip arrives as a TicketType value in action.chipId.
     */
    fun processChipSelected(
        previousState: ShowcaseScreen.ViewState,
        action: ChipSelected
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processRefreshAction(
        previousState: ShowcaseScreen.ViewState,
        action: RefreshAction
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processRetry(
        previousState: ShowcaseScreen.ViewState,
        action: Retry
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPagingRetry(
        previousState: ShowcaseScreen.ViewState,
        action: PagingRetry
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processBackPressed(
        previousState: ShowcaseScreen.ViewState,
        action: BackPressed
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Receives the Card's LceStateGeneric wrapped in CardState, and decides how each state changes
     * the ViewState.
     */
    fun processCardState(
        previousState: ShowcaseScreen.ViewState,
        action: CardState
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseTicketButtonClicked(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseTicketButtonClicked
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Dismissal, decline and confirm of the purchase dialogs each arrive as separate actions. Each
     * outcome can therefore yield its own next state and follow-up.
     */
    fun processPurchaseTicketDialogDismissed(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseTicketDialogDismissed
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseTicketAlertDialogDeclineButton(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseTicketAlertDialogDeclineButton
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseTicketAlertDialogConfirmButton(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseTicketAlertDialogConfirmButton
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseCouponState(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseCouponState
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseCouponResultDialogButton(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseCouponResultDialogButton
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>

    fun processPurchaseCouponResultDialogDismissed(
        previousState: ShowcaseScreen.ViewState,
        action: PurchaseCouponResultDialogDismissed
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?>
}
