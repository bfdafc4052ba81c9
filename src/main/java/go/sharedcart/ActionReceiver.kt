/*
 * Declares the handlers for every action the shared cart screen can receive. Each handler takes
 * the previous view state and one concrete action type, and returns the next view state paired
 * with an optional lambda that yields a further action. ActionsReducer.kt picks the handler by the
 * action's runtime type, so each action reaches exactly one method here.
 */
package go.sharedcart

interface ActionReceiver {
  /**
   * The second element of the returned pair may be null, and the lambda it holds may itself return
   * null.
   */
  fun processCloseButtonClicked(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.CloseButtonClicked
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The controller emits the select-all events with the checkbox's new checked value, but not
   * while it is setting that value from state.
   */
  fun processSelectAllCheckboxChanged(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SelectAllCheckboxChanged
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * In the controller, product checkbox events travel as Pair<Int, Boolean> payloads through the
   * relay it shares with the list controller.
   */
  fun processProductCheckboxChanged(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.ProductCheckboxChanged
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The controller fires this event from the add-to-cart button.
   */
  fun processConfirmButton(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.ConfirmButton
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLiveUpdated(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.ShoppingCartLiveUpdated
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processShoppingCartLoadingUpdated(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.ShoppingCartLoadingUpdated
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processContentLoadingState(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.ContentLoadingState
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processSyncProducts(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SyncProducts
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processSharedCartState(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SharedCartState
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processSharedCartContent(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SharedCartContent
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processSharedCartOptionDialog(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SharedCartOptionDialog
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * Comes from the positive button of the information dialog built in renderInformationDialog.
   */
  fun processSharedCartOptionDialogPositiveButton(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SharedCartOptionDialogPositiveButton
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processSharedCartOptionDialogNegativeButton(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.SharedCartOptionDialogNegativeButton
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The controller sends this from the dialog's dismiss listener, which is set on every dialog it
   * shows.
   */
  fun processInformationDialogDismissed(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.InformationDialogDismissed
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processCartItemsUpdateState(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.CartItemsUpdateState
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

  fun processOverloadItemsState(
    previousState: GoSharedCartScreen.ViewState,
    action: ScreenAction.OverloadItemsState
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?>

}
