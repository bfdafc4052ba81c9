/*
 * Reduces more-screen actions by sending each ScreenAction subtype to its ActionReceiver handler
 * and returning that handler's state and follow-up unchanged. Instances come only from the
 * Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<MoreScreen.ViewState, ScreenAction> {
  override
      /**
       * The when is an expression over the sealed ScreenAction, so it must cover every subtype,
       * and a new one will not compile until a branch is added.
       */
      fun reduce(
      previousState: MoreScreen.ViewState,
      action: ScreenAction
  ): Pair<MoreScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is PageStarted -> receiver.processPageStarted(previousState, action)
    is PageFinished -> receiver.processPageFinished(previousState, action)
    is ReceivedError -> receiver.processReceivedError(previousState, action)
    is ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
    is Error -> receiver.processError(previousState, action)
    is Retry -> receiver.processRetry(previousState, action)
    is CloseClicked -> receiver.processCloseClicked(previousState, action)
    is WebViewClicked -> receiver.processWebViewClicked(previousState, action)
  }

  class Builder {
    private var target: ActionReceiver? = null

    /**
     * Throws IllegalStateException if receiver was never called on this builder.
     */
    fun build(): ActionsReducer = ActionsReducer(
        target ?: error("no target specified, use receiver Builder`s method to set it")
    )

    /**
     * Calling this again replaces the earlier target, and the last one set wins.
     */
    fun receiver(target: ActionReceiver): Builder = this.apply {
      this.target = target
    }
  }
}
