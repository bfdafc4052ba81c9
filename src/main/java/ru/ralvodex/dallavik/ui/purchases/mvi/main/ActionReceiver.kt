/*
 * Defines the handler contract for the purchases screen, with one method for each ScreenAction
 * subclass. Each method takes the state before the action and the action itself. It returns the
 * next state paired with an optional follow-up. ActionsReducer calls exactly one of these methods
 * for each action, chosen by the action's runtime type, and passes the returned pair back to its
 * caller unchanged. The implementation therefore decides every state change the screen makes.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

/**
 * The first element of every returned pair is the new ViewState. The second element is either
 * null, meaning there is no follow-up, or a function that yields the next ScreenAction or null.
 * Adding a method here also requires a matching branch in ActionsReducer.reduce.
 */
interface ActionReceiver {
  /**
   * ClearHidden has no fields, so only the fact that the action arrived matters, not the instance
   * passed.
   */
  fun processClearHidden(previousState: PurchasesScreen.ViewState, action: ClearHidden): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processHidePurchased(previousState: PurchasesScreen.ViewState, action: HidePurchased): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenPurchased(previousState: PurchasesScreen.ViewState, action: OpenPurchased): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processTemplatesFetched(previousState: PurchasesScreen.ViewState, action: TemplatesFetched): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processCancelAdding(previousState: PurchasesScreen.ViewState, action: CancelAdding): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The only payload is action.show, a Boolean; the returned state is expected to reflect it.
   */
  fun processAddButtonToggle(previousState: PurchasesScreen.ViewState, action: AddButtonToggle): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processCloseMenuAction(previousState: PurchasesScreen.ViewState, action: CloseMenuAction): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenMenuAction(previousState: PurchasesScreen.ViewState, action: OpenMenuAction): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenSearch(previousState: PurchasesScreen.ViewState, action: OpenSearch): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.keyboardToggleData is a PurchasesScreen.KeyboardToggleData, passed through as the
   * reducer received it.
   */
  fun processKeyboardToggled(previousState: PurchasesScreen.ViewState, action: KeyboardToggled): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * NoAction is a singleton object, so the action argument is always the same instance and carries
   * no data.
   */
  fun processNoAction(previousState: PurchasesScreen.ViewState, action: NoAction): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processPurchaseMoved(previousState: PurchasesScreen.ViewState, action: PurchaseMoved): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processClosePurchased(previousState: PurchasesScreen.ViewState, action: ClosePurchased): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processUpdateLceState(previousState: PurchasesScreen.ViewState, action: UpdateLceState): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.name is the raw string from the NameChanged action; the interface places no limits on
   * it, including empty text.
   */
  fun processNameChanged(previousState: PurchasesScreen.ViewState, action: NameChanged): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processSave(previousState: PurchasesScreen.ViewState, action: Save): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processClearError(previousState: PurchasesScreen.ViewState, action: ClearError): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.item is the PurchaseUM the deletion refers to.
   */
  fun processDeletePurchase(previousState: PurchasesScreen.ViewState, action: DeletePurchase): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processMarkPurchased(previousState: PurchasesScreen.ViewState, action: MarkPurchased): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processRefreshList(previousState: PurchasesScreen.ViewState, action: RefreshList): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnSearchSelected(previousState: PurchasesScreen.ViewState, action: OnSearchSelected): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * action.text is the search string carried by OnSearch, possibly empty.
   */
  fun processOnSearch(previousState: PurchasesScreen.ViewState, action: OnSearch): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>

  fun processPurchaseNameChanged(previousState: PurchasesScreen.ViewState, action: PurchaseNameChanged): Pair<PurchasesScreen.ViewState, (() -> ScreenAction?)?>
}
