/*
 * Declares the handler contract that ActionsReducer dispatches to. It has one method per
 * ScreenAction subtype, and each method receives the state before the action plus the action
 * already narrowed to its concrete type. Every method returns a pair: the next ViewState and an
 * optional deferred step. An implementation supplies both, so the state change and any follow-up
 * for an action sit in one place. Adding a ScreenAction subtype needs a matching method here and a
 * branch in ActionsReducer.reduce.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

public interface ActionReceiver {
  /**
   * The second element is null when nothing follows. Otherwise it is a function that, once called,
   * may return another ScreenAction or null, so a handler can chain a later action without
   * producing it now.
   */
  public fun processBackPressed(previousState: CardBarcodeScreen.ViewState, action: BackPressed):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The action's boundBanks list may be null, so implementations must handle a missing list
   * separately from an empty one.
   */
  public fun processBarcodeToQrButton(previousState: CardBarcodeScreen.ViewState, action: BarcodeToQrButton):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processCardState(previousState: CardBarcodeScreen.ViewState, action: CardState):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpdateTicketsInfo(previousState: CardBarcodeScreen.ViewState,
      action: UpdateTicketsInfo): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processRequestWalletInfo(previousState: CardBarcodeScreen.ViewState,
      action: RequestWalletInfo): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoGames(previousState: CardBarcodeScreen.ViewState, action: GotoGames):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoShowcase(previousState: CardBarcodeScreen.ViewState, action: GotoShowcase):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoTickets(previousState: CardBarcodeScreen.ViewState, action: GotoTickets):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processOpenSparTicket(previousState: CardBarcodeScreen.ViewState,
      action: OpenSparTicket): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processOpenPartnerTicket(previousState: CardBarcodeScreen.ViewState,
      action: OpenPartnerTicket): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The ticket-dialog button and its dismissal have their own handlers, separate from the general
   * DialogButton and DialogDismissed handlers below.
   */
  public fun processTicketDialogButton(previousState: CardBarcodeScreen.ViewState,
      action: TicketDialogButton): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processTickedDialogDismissed(previousState: CardBarcodeScreen.ViewState,
      action: TickedDialogDismissed): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processApplyTicketAlertDialogConfirmButton(previousState: CardBarcodeScreen.ViewState,
      action: ApplyTicketAlertDialogConfirmButton): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processApplyTicketAlertDialogDeclineButton(previousState: CardBarcodeScreen.ViewState,
      action: ApplyTicketAlertDialogDeclineButton): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Receives the LceStateGeneric<Unit, String> carried by ApplyTicketState, so one method handles
   * whichever stage that state holds.
   */
  public fun processApplyTicketState(previousState: CardBarcodeScreen.ViewState,
      action: ApplyTicketState): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processClearSnackbar(previousState: CardBarcodeScreen.ViewState,
      action: ClearSnackbar): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpdateBanner(previousState: CardBarcodeScreen.ViewState, action: UpdateBanner):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processWalletBannerClick(previousState: CardBarcodeScreen.ViewState,
      action: WalletBannerClick): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processDialogButton(previousState: CardBarcodeScreen.ViewState, action: DialogButton):
          Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processDialogDismissed(previousState: CardBarcodeScreen.ViewState,
      action: DialogDismissed): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processWalletResponse(previousState: CardBarcodeScreen.ViewState,
      action: WalletResponse): Pair<CardBarcodeScreen.ViewState, (() -> ScreenAction?)?>
}
