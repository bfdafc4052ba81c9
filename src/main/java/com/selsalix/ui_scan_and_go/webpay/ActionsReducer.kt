/*
 * Routes each incoming Action to the matching ActionReceiver method and returns that method's next
 * state and optional follow-up unchanged. The reducer can only be created through Builder, which
 * needs a receiver before build is called.
 */
package com.selsalix.ui_scan_and_go.webpay

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

  override fun reduce(
    previousState: ViewState,
    action: Action
  ): Pair<ViewState, (() -> Action?)?> {
    // No else branch is needed because Action is sealed, so a new subclass must be routed here
    // before this compiles.
    return when (action) {
      is PageStarted -> receiver.processPageStarted(previousState, action)
      is PageFinished -> receiver.processPageFinished(previousState, action)
      is ReceivedError -> receiver.processReceivedError(previousState, action)
      is Retry -> receiver.processRetry(previousState, action)
      is GoBack -> receiver.processGoBack(previousState, action)
      is CheckOrderStatus -> receiver.processCheckOrderStatus(previousState, action)
      is FetchOrderStatus -> receiver.processFetchOrderStatus(previousState, action)
      is CheckOrderStatusDeferred -> receiver.processCheckOrderStatusDeferred(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // build throws IllegalStateException if receiver was never called.
      val receiver = checkNotNull(target) {
        "no target specified, use receiver Builder`s method to set it"
      }

      return ActionsReducer(receiver)
    }
  }
}
