/*
 * Dispatches each screen action to the receiver method for its type and returns that method's next
 * state and deferred action as given. The constructor is private, so instances come only from the
 * nested builder, and the receiver must be set before build is called.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.ViewState

internal class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // This when has no else branch, so it compiles only while every ScreenAction subtype has a
    // branch here.
    return when (action) {
      is OpenShoppingCart -> receiver.processOpenShoppingCart(previousState, action)
      is OpenCategory -> receiver.processOpenCategory(previousState, action)
      is Refresh -> receiver.processRefresh(previousState, action)
      is Back -> receiver.processBack(previousState, action)
      is CategoryState -> receiver.processCategoryState(previousState, action)
      is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState, action)
      is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState, action)
      is SearchClicked -> receiver.processSearchClicked(previousState, action)
      is BarcodeSearchClicked -> receiver.processBarcodeSearchClicked(previousState, action)
      is CameraPermissionGranted -> receiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied -> receiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed -> receiver.processCameraPermissionDialogDismissed(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    /**
     * sets [receiver] as target of reducer, all actions will be processed by it
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    /**
     * Throws IllegalStateException if receiver was never called; if receiver is called twice, the
     * last one set is used.
     */
    fun build(): ActionsReducer =
      ActionsReducer(
        receiver = target
          ?: error("no target specified, use receiver Builder`s method to set it")
      )
  }
}
