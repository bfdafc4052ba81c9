/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's
 * state-and-follow-up pair unchanged. The reducer holds no state of its own. All logic lives in
 * the receiver, which is fixed at construction through the Builder.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so instances come only from Builder.build, which refuses to build
 * without a receiver.
 */
public class ActionsReducer private constructor(
  public val receiver: ActionReceiver
) : BaseActionsReducer<CardBarcodeScreen.ViewState, ScreenAction> {
  /**
   * The when is the function's value and has no else branch, so it compiles only while it covers
   * every ScreenAction subtype. A new action without a branch here fails the build.
   */
  override fun reduce(previousState: CardBarcodeScreen.ViewState, action: ScreenAction) =
      when (action) {
    is BackPressed -> receiver.processBackPressed(previousState, action)
    is BarcodeToQrButton -> receiver.processBarcodeToQrButton(previousState, action)
    is CardState -> receiver.processCardState(previousState, action)
    is UpdateTicketsInfo -> receiver.processUpdateTicketsInfo(previousState, action)
    is RequestWalletInfo -> receiver.processRequestWalletInfo(previousState, action)
    is GotoGames -> receiver.processGotoGames(previousState, action)
    is GotoShowcase -> receiver.processGotoShowcase(previousState, action)
    is GotoTickets -> receiver.processGotoTickets(previousState, action)
    is OpenSparTicket -> receiver.processOpenSparTicket(previousState, action)
    is OpenPartnerTicket -> receiver.processOpenPartnerTicket(previousState, action)
    is TicketDialogButton -> receiver.processTicketDialogButton(previousState, action)
    is TickedDialogDismissed -> receiver.processTickedDialogDismissed(previousState, action)
    is ApplyTicketAlertDialogConfirmButton ->
        receiver.processApplyTicketAlertDialogConfirmButton(previousState, action)
    is ApplyTicketAlertDialogDeclineButton ->
        receiver.processApplyTicketAlertDialogDeclineButton(previousState, action)
    is ApplyTicketState -> receiver.processApplyTicketState(previousState, action)
    is ClearSnackbar -> receiver.processClearSnackbar(previousState, action)
    is UpdateBanner -> receiver.processUpdateBanner(previousState, action)
    is WalletBannerClick -> receiver.processWalletBannerClick(previousState, action)
    is DialogButton -> receiver.processDialogButton(previousState, action)
    is DialogDismissed -> receiver.processDialogDismissed(previousState, action)
    is WalletResponse -> receiver.processWalletResponse(previousState, action)
  }

  public class Builder() {
    /**
     * Null until receiver is called; repeated calls keep the last receiver given.
     */
    private var target: ActionReceiver? = null

    public fun receiver(receiver: ActionReceiver): Builder = apply {
      this.target = receiver
    }

    /**
     * Without a receiver this throws IllegalStateException via error instead of returning a
     * reducer.
     */
    public fun build(): ActionsReducer =
        target?.let(::ActionsReducer) ?: error("no target specified, use receiver Builder`s method to set it")
  }
}
