/*
 * Contract for the ticket screen's reducer, with one method per ScreenAction subtype. Each method
 * takes the previous ViewState and the action and returns the next ViewState, paired with either
 * null or a function that yields a follow-up ScreenAction, which may itself be null.
 * ActionsReducer routes every action to exactly one of these methods by its type and returns the
 * pair as is, so an implementation holds all of the screen's state transitions. Adding a
 * ScreenAction subtype means adding a method here and a branch in ActionsReducer.reduce, whose
 * when has no else branch.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.ViewState

interface ActionReceiver {

    // region NoAction
    fun processNoAction(
      previousState: ViewState,
      action: NoAction
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Reached for DoNothing, which the reducer keeps apart from NoAction and routes here in its
     * last branch.
     */
    fun processDoNothing(
      previousState: ViewState,
      action: DoNothing
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Tickets And Showcase
    fun processUpdateTickets(
      previousState: ViewState,
      action: UpdateTickets
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPlayAction(
      previousState: ViewState,
      action: PlayAction
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processUpdateShowcase(
      previousState: ViewState,
      action: UpdateShowcase
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region UI
    fun processRefreshAction(
      previousState: ViewState,
      action: RefreshAction
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processGotoShowcase(
      previousState: ViewState,
      action: GotoShowcase
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processReloadAction(
      previousState: ViewState,
      action: ReloadAction
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Navigation
    fun processOpenSparTicket(
      previousState: ViewState,
      action: OpenSparTicket
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Opening is split by type: OpenSparTicket, OpenPartnerTicket and OpenShowcaseItem each reach
     * their own method.
     */
    fun processOpenPartnerTicket(
      previousState: ViewState,
      action: OpenPartnerTicket
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processOpenShowcaseItem(
      previousState: ViewState,
      action: OpenShowcaseItem
    ): Pair<ViewState, (() -> ScreenAction?)?>

    // region Deeplink Navigation
    fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion
    // endregion

    // region Shimmering
    fun processRefreshShowcase(
      previousState: ViewState,
      action: RefreshShowcase
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processCardState(
      previousState: ViewState,
      action: CardState
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Purchase
    fun processBuyTicketButtonClicked(
      previousState: ViewState,
      action: BuyTicketButtonClicked
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processBuyTicketDialogDismissed(
      previousState: ViewState,
      action: BuyTicketDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>


    /**
     * The buy and apply dialogs each have their own confirm and decline actions, and none of the
     * four shares a handler.
     */
    fun processBuyTicketAlertDialogConfirmButton(
      previousState: ViewState,
      action: BuyTicketAlertDialogConfirmButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processBuyTicketAlertDialogDeclineButton(
      previousState: ViewState,
      action: BuyTicketAlertDialogDeclineButton
    ): Pair<ViewState, (() -> ScreenAction?)?>


    /**
     * ApplyTicketAlertDialogConfirmButton is a singleton object with no fields, so the action
     * carries no data and the result can depend only on previousState.
     */
    fun processApplyTicketAlertDialogConfirmButton(
      previousState: ViewState,
      action: ApplyTicketAlertDialogConfirmButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * As with the confirm case, the decline action is a singleton with no fields.
     */
    fun processApplyTicketAlertDialogDeclineButton(
      previousState: ViewState,
      action: ApplyTicketAlertDialogDeclineButton
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Tabs
    fun processChipSelected(
      previousState: ViewState,
      action: ChipSelected
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region drop ticket
    fun processApplyTicketState(
        previousState: ViewState,
        action: ApplyTicketState
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Tickets Dialog
    fun processTickedDialogDismissed(
        previousState: ViewState,
        action: TickedDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Ticket promo dialog
    fun processTicketPromoDialogButton(
        previousState: ViewState,
        action: TicketPromoDialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * The reducer sends TicketPromoDialogDoNotShowAgain here and sends
     * TicketPromoDialogDoNotShowAgainState to processTicketPromoDialogDoNotShowAgainState, so the
     * two types are routed separately.
     */
    fun processTicketPromoDialogDoNotShowAgain(
        previousState: ViewState,
        action: TicketPromoDialogDoNotShowAgain
    ): Pair<ViewState, (() -> ScreenAction?)?>

    /**
     * Routed from TicketDialogButton, which is a separate type from TicketPromoDialogButton.
     */
    fun processTicketDialogButton(
        previousState: ViewState,
        action: TicketDialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processTicketPromoDialogDoNotShowAgainState(
        previousState: ViewState,
        action: TicketPromoDialogDoNotShowAgainState
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion

    // region Coupon purchase
    fun processPurchaseCouponResultDialogButton(
      previousState: ViewState,
      action: PurchaseCouponResultDialogButton
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPurchaseCouponResultDialogDismissed(
      previousState: ViewState,
      action: PurchaseCouponResultDialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?>

    fun processPurchaseCouponState(
      previousState: ViewState,
      action: PurchaseCouponState
    ): Pair<ViewState, (() -> ScreenAction?)?>
    // endregion
}
