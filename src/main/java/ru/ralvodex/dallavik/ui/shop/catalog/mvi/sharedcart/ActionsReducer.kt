/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's result,
 * which meets the library's BaseActionsReducer contract. The reducer holds no state of its own:
 * all transition logic lives in the receiver. The constructor is private, so instances come only
 * from the nested Builder, which refuses to build without a receiver. The when expression has no
 * else branch, which compiles only because ScreenAction is sealed. A new subtype without a branch
 * here therefore fails to compile instead of being silently ignored.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen.ViewState

/**
 * A private constructor forces callers through Builder, which guarantees the receiver is set.
 */
public class ActionsReducer private constructor(
  public val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * Previous state and action are passed through unchanged, and the receiver's result is returned
   * as is. For example, a ConfirmButton action becomes processConfirmButton(previousState,
   * action), and whatever that returns becomes the new result.
   */
  public override fun reduce(previousState: ViewState, action: ScreenAction): ResultedState =
      when (action) {
    is ScreenAction.CloseButtonClicked  -> actionReceiver.processCloseButtonClicked(previousState,
        action )

    is ScreenAction.SelectAllCheckboxChanged  -> actionReceiver.processSelectAllCheckboxChanged(
        previousState, action )

    is ScreenAction.ProductCheckboxChanged  -> actionReceiver.processProductCheckboxChanged(
        previousState, action )

    is ScreenAction.ConfirmButton  -> actionReceiver.processConfirmButton(previousState, action
        )

    is ScreenAction.ShoppingCartLiveUpdated  -> actionReceiver.processShoppingCartLiveUpdated(
        previousState, action )

    is ScreenAction.ShoppingCartLoadingUpdated  -> actionReceiver.processShoppingCartLoadingUpdated(
        previousState, action )

    is ScreenAction.ContentLoadingState  -> actionReceiver.processContentLoadingState(previousState,
        action )

    is ScreenAction.SyncProducts  -> actionReceiver.processSyncProducts(previousState, action )

    is ScreenAction.SharedCartState  -> actionReceiver.processSharedCartState(previousState, action
        )

    is ScreenAction.SharedCartContent  -> actionReceiver.processSharedCartContent(previousState,
        action )

    is ScreenAction.SharedCartOptionDialog  ->
        actionReceiver.processSharedCartOptionDialog(previousState, action )

    is ScreenAction.AgeRestrictionDialogPositiveButton  ->
        actionReceiver.processAgeRestrictionDialogPositiveButton(previousState, action )

    is ScreenAction.AgeRestrictionDialogNegativeButton  ->
        actionReceiver.processAgeRestrictionDialogNegativeButton(previousState, action )

    is ScreenAction.AgeRestrictionDialogDismissed  ->
        actionReceiver.processAgeRestrictionDialogDismissed(previousState, action )

    is ScreenAction.DeliveryRestrictionDialogPositiveButton  ->
        actionReceiver.processDeliveryRestrictionDialogPositiveButton(previousState, action )

    is ScreenAction.DeliveryRestrictionDialogNegativeButton  ->
        actionReceiver.processDeliveryRestrictionDialogNegativeButton(previousState, action )

    is ScreenAction.SharedCartOptionDialogPositiveButton  ->
        actionReceiver.processSharedCartOptionDialogPositiveButton(previousState, action )

    is ScreenAction.SharedCartOptionDialogNegativeButton  ->
        actionReceiver.processSharedCartOptionDialogNegativeButton(previousState, action )

    is ScreenAction.InformationDialogDismissed  ->
        actionReceiver.processInformationDialogDismissed(previousState, action )

    is ScreenAction.CartItemsUpdateState  -> actionReceiver.processCartItemsUpdateState(previousState,
        action )

    is ScreenAction.OverloadItemsState  -> actionReceiver.processOverloadItemsState(previousState,
        action )
  }

  /**
   * receiver() may be called more than once, and the last call wins. Each build() call returns a
   * new reducer that shares the same receiver.
   */
  public class Builder {
    private var actionReceiver: ActionReceiver? = null

    public fun build(): ActionsReducer {
      // Copying the property into a local val lets the compiler smart-cast it to non-null after
      // checkNotNull. A mutable property cannot be smart-cast.
      val actionReceiver = actionReceiver
      // Calling build() before receiver() throws IllegalStateException with this message.
      checkNotNull(actionReceiver) {
        "no target specified, use receiver Builder`s method to set it"
      }
      return ActionsReducer(actionReceiver)
    }

    /**
     * Returns this so calls can be chained, as in Builder().receiver(r).build().
     */
    public fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }
}
