/*
 * Routes each Action to the matching ActionReceiver method and returns that result unchanged;
 * instances come only from Builder, which needs a receiver before build.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<WebPayScreen.ViewState, Action> {
  override fun reduce(
    previousState: WebPayScreen.ViewState,
    action: Action
  ): Pair<WebPayScreen.ViewState, (() -> Action?)?> {
    // The when must cover the sealed Action, so a new subtype needs a branch here and a method on
    // ActionReceiver.
    return when (action) {
      is PageStarted -> receiver.processPageStarted(previousState, action)
      is PageFinished -> receiver.processPageFinished(previousState, action)
      is ReceivedError -> receiver.processReceivedError(previousState, action)
      is Retry -> receiver.processRetry(previousState, action)
      is CheckResultUrl -> receiver.processCheckResultUrl(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Throws IllegalStateException if receiver was never called; a second receiver call replaces
      // the first.
      val target = this.target ?: error("no target specified, use receiver Builder`s method to set it")
      return ActionsReducer(target)
    }
  }
}
