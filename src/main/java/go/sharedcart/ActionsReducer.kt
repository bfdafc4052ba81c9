/*
 * Adapts an ActionReceiver to the BaseActionsReducer contract. reduce matches the incoming
 * action's type and forwards the previous state and the action to the matching receiver method,
 * returning that method's result unchanged. The constructor is private, so instances come only
 * from Builder, which refuses to build without a receiver.
 */
package go.sharedcart

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The reducer holds no state of its own; all state changes come from the receiver's return values.
 */
internal class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<GoSharedCartScreen.ViewState, ScreenAction> {
  override fun reduce(
      previousState: GoSharedCartScreen.ViewState,
      action: ScreenAction
  ): Pair<GoSharedCartScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression with no else branch, so the compiler requires it to cover every
    // ScreenAction subtype. A new action will not compile until it gets a branch here and a method
    // on ActionReceiver.
    return when (action) {
      is ScreenAction.CloseButtonClicked -> receiver.processCloseButtonClicked(previousState, action)
      is ScreenAction.SelectAllCheckboxChanged -> receiver.processSelectAllCheckboxChanged(previousState, action)
      is ScreenAction.ProductCheckboxChanged -> receiver.processProductCheckboxChanged(previousState, action)
      is ScreenAction.ConfirmButton -> receiver.processConfirmButton(previousState, action)
      is ScreenAction.ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
      is ScreenAction.ShoppingCartLoadingUpdated -> receiver.processShoppingCartLoadingUpdated(previousState, action)
      is ScreenAction.ContentLoadingState -> receiver.processContentLoadingState(previousState, action)
      is ScreenAction.SyncProducts -> receiver.processSyncProducts(previousState, action)
      is ScreenAction.SharedCartState -> receiver.processSharedCartState(previousState, action)
      is ScreenAction.SharedCartContent -> receiver.processSharedCartContent(previousState, action)
      is ScreenAction.SharedCartOptionDialog -> receiver.processSharedCartOptionDialog(previousState, action)
      is ScreenAction.SharedCartOptionDialogPositiveButton -> receiver.processSharedCartOptionDialogPositiveButton(previousState, action)
      is ScreenAction.SharedCartOptionDialogNegativeButton -> receiver.processSharedCartOptionDialogNegativeButton(previousState, action)
      is ScreenAction.InformationDialogDismissed -> receiver.processInformationDialogDismissed(previousState, action)
      is ScreenAction.CartItemsUpdateState->receiver.processCartItemsUpdateState(previousState, action)
      is ScreenAction.OverloadItemsState-> receiver.processOverloadItemsState(previousState, action)
    }
  }
  class Builder {
    /**
     * This stays null until receiver() is called; if it is called twice, the last value wins.
     */
    private var receiver: ActionReceiver? = null
    /**
     * apply returns the builder itself, which lets calls be chained before build().
     */
    fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }
    /**
     * error() throws IllegalStateException when no receiver was set, so a reducer can never exist
     * without one.
     */
    fun build(): ActionsReducer =  ActionsReducer(
        receiver ?: error("no target specified, use receiver Builder`s method to set it")
    )
  }
}
