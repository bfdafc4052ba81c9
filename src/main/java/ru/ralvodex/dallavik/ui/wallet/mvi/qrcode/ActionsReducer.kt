/*
 * Routes each QR code screen action to the matching ActionReceiver method and returns that
 * method's Pair unchanged. It implements BaseActionsReducer for QrCodeScreen.ViewState and
 * ScreenAction. The constructor is private, so instances come only from the nested Builder, and
 * Builder.build fails unless receiver was set first. reduce keeps no state besides the receiver,
 * so its result depends only on previousState, the action and what the receiver returns.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

public class ActionsReducer : BaseActionsReducer<QrCodeScreen.ViewState, ScreenAction> {
  /**
   * Set once at construction and never reassigned; every reduce call delegates to it.
   */
  public val receiver: ActionReceiver

  /**
   * Private so that only Builder can create instances; Kotlin lets a nested class reach its outer
   * class's private members.
   */
  private constructor(receiver: ActionReceiver) {
    this.receiver = receiver
  }

  /**
   * The when is an expression with no else branch, so it must cover every ScreenAction subtype,
   * and adding a subtype without a branch here makes it non-exhaustive. Each branch smart-casts
   * action to its concrete type; for example, BankSelected(bankId = 3, …) reaches
   * processBankSelected with both fields intact.
   */
  override fun reduce(previousState: QrCodeScreen.ViewState, action: ScreenAction):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is UpreadDialogClicked -> receiver.processUpreadDialogClicked(previousState, action)
    is UpreadDialogDismissed -> receiver.processUpreadDialogDismissed(previousState, action)
    is BackPressed -> receiver.processBackPressed(previousState, action)
    is BarcodeToQrButton -> receiver.processBarcodeToQrButton(previousState, action)
    is DialogDismissed -> receiver.processDialogDismissed(previousState, action)
    is WalletResponse -> receiver.processWalletResponse(previousState, action)
    is QrCodeState -> receiver.processQrCodeState(previousState, action)
    is SelectBankState -> receiver.processSelectBankState(previousState, action)
    is BankClicked -> receiver.processBankClicked(previousState, action)
    is InvalidClicked -> receiver.processInvalidClicked(previousState, action)
    is CardState -> receiver.processCardState(previousState, action)
    is RequestWalletInfo -> receiver.processRequestWalletInfo(previousState, action)
    is UpdateTicketsInfo -> receiver.processUpdateTicketsInfo(previousState, action)
    is UpdateTimer -> receiver.processUpdateTimer(previousState, action)
    is ClearDialog -> receiver.processClearDialog(previousState, action)
    is GotoGames -> receiver.processGotoGames(previousState, action)
    is GotoShowcase -> receiver.processGotoShowcase(previousState, action)
    is GotoTickets -> receiver.processGotoTickets(previousState, action)
    is Attach -> receiver.processAttach(previousState, action)
    is ConfirmState -> receiver.processConfirmState(previousState, action)
    is BankSelected -> receiver.processBankSelected(previousState, action)
    is OpenSparTicket -> receiver.processOpenSparTicket(previousState, action)
    is OpenPartnerTicket -> receiver.processOpenPartnerTicket(previousState, action)
    is TicketDialogButton -> receiver.processTicketDialogButton(previousState, action)
    is TickedDialogDismissed -> receiver.processTickedDialogDismissed(previousState, action)
    is ApplyTicketAlertDialogConfirmButton ->
        receiver.processApplyTicketAlertDialogConfirmButton(previousState, action)
    is ApplyTicketAlertDialogDeclineButton ->
        receiver.processApplyTicketAlertDialogDeclineButton(previousState, action)
    is ApplyTicketState -> receiver.processApplyTicketState(previousState, action)
    is AddAccountButtonClicked -> receiver.processAddAccountButtonClicked(previousState, action)
    is MessageServerDismissed -> receiver.processMessageServerDismissed(previousState, action)
    is RetryLinkBank -> receiver.processRetryLinkBank(previousState, action)
    is RetryLinkBankUpdateState -> receiver.processRetryLinkBankUpdateState(previousState, action)
    is ClearSnackbar -> receiver.processClearSnackbar(previousState, action)
    is UpdateMessageServer -> receiver.processUpdateMessageServer(previousState, action)
  }

  public class Builder {
    /**
     * Stays null until receiver() is called; a later call overwrites an earlier one.
     */
    private var receiver: ActionReceiver? = null

    /**
     * Builder().build() throws IllegalStateException because receiver was never set, while
     * Builder().receiver(r).build() returns a reducer bound to r.
     */
    public fun build(): ActionsReducer = ActionsReducer(receiver ?: throw
        IllegalStateException("no target specified, use receiver Builder`s method to set it"))

    public fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      // Returning this lets the call chain straight into build().
      return this
    }
  }
}
