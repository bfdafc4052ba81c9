/*
 * Declares the handler contract for the QR code screen's actions: one process method per action
 * type. Each method takes the screen's previous QrCodeScreen.ViewState and the concrete action,
 * and returns a Pair of the next ViewState and an optional function. ActionsReducer holds one
 * implementation and, in reduce, calls only the method whose parameter type matches the incoming
 * ScreenAction, so an implementation never checks action types itself. The second Pair element is
 * nullable twice over: null means no function, and a present function may still return null
 * instead of a further ScreenAction. Adding an action type means adding a method here and a
 * matching branch in reduce.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public interface ActionReceiver {

  /**
   * Every method below repeats this parameter order and return shape: previousState is the state
   * before the action, and the returned first element becomes the state that reduce hands back.
   */
  public fun processInvalidClicked(previousState: QrCodeScreen.ViewState, action: InvalidClicked):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpreadDialogClicked(previousState: QrCodeScreen.ViewState,
      action: UpreadDialogClicked): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpreadDialogDismissed(previousState: QrCodeScreen.ViewState,
      action: UpreadDialogDismissed): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * BackPressed is a singleton object with no fields, so the returned pair can depend only on
   * previousState; the same holds for the other object actions such as BarcodeToQrButton,
   * BankClicked, ClearDialog, Attach, AddAccountButtonClicked and both ApplyTicketAlertDialog
   * buttons.
   */
  public fun processBackPressed(previousState: QrCodeScreen.ViewState, action: BackPressed):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processBarcodeToQrButton(previousState: QrCodeScreen.ViewState,
      action: BarcodeToQrButton): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processDialogDismissed(previousState: QrCodeScreen.ViewState, action: DialogDismissed):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processWalletResponse(previousState: QrCodeScreen.ViewState, action: WalletResponse):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processQrCodeState(previousState: QrCodeScreen.ViewState, action: QrCodeState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processSelectBankState(previousState: QrCodeScreen.ViewState, action: SelectBankState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processBankClicked(previousState: QrCodeScreen.ViewState, action: BankClicked):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.state is the nested QrCodeScreen.CardState, a different type from the CardState action
   * itself, and action.switchButtonTitle is a CharSequence, so it is not limited to a String.
   */
  public fun processCardState(previousState: QrCodeScreen.ViewState, action: CardState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processRequestWalletInfo(previousState: QrCodeScreen.ViewState, action: RequestWalletInfo):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpdateTicketsInfo(previousState: QrCodeScreen.ViewState, action: UpdateTicketsInfo):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpdateTimer(previousState: QrCodeScreen.ViewState, action: UpdateTimer):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processClearDialog(previousState: QrCodeScreen.ViewState, action: ClearDialog):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoGames(previousState: QrCodeScreen.ViewState, action: GotoGames):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoShowcase(previousState: QrCodeScreen.ViewState, action: GotoShowcase):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processGotoTickets(previousState: QrCodeScreen.ViewState, action: GotoTickets):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processAttach(previousState: QrCodeScreen.ViewState, action: Attach):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processConfirmState(previousState: QrCodeScreen.ViewState, action: ConfirmState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action carries an Int bankId and a BankLinkType; because BankSelected is a data class, two
   * BankSelected values with the same pair of fields are equal.
   */
  public fun processBankSelected(previousState: QrCodeScreen.ViewState, action: BankSelected):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processOpenSparTicket(previousState: QrCodeScreen.ViewState, action: OpenSparTicket):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processOpenPartnerTicket(previousState: QrCodeScreen.ViewState, action: OpenPartnerTicket):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processTicketDialogButton(previousState: QrCodeScreen.ViewState, action: TicketDialogButton):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processTickedDialogDismissed(previousState: QrCodeScreen.ViewState, action: TickedDialogDismissed):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processApplyTicketAlertDialogConfirmButton(previousState: QrCodeScreen.ViewState,
      action: ApplyTicketAlertDialogConfirmButton): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processApplyTicketAlertDialogDeclineButton(previousState: QrCodeScreen.ViewState,
      action: ApplyTicketAlertDialogDeclineButton): Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.state is an LceStateGeneric with Unit and String as its type arguments.
   */
  public fun processApplyTicketState(previousState: QrCodeScreen.ViewState, action: ApplyTicketState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processAddAccountButtonClicked(previousState: QrCodeScreen.ViewState, action: AddAccountButtonClicked):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processMessageServerDismissed(previousState: QrCodeScreen.ViewState, action: MessageServerDismissed):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processRetryLinkBank(previousState: QrCodeScreen.ViewState, action: RetryLinkBank):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processRetryLinkBankUpdateState(previousState: QrCodeScreen.ViewState, action: RetryLinkBankUpdateState):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processClearSnackbar(previousState: QrCodeScreen.ViewState, action: ClearSnackbar):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>

  public fun processUpdateMessageServer(previousState: QrCodeScreen.ViewState, action: UpdateMessageServer):
      Pair<QrCodeScreen.ViewState, (() -> ScreenAction?)?>
}
