/*
 * Adapts an ActionReceiver to the library's reducer interface. The Builder collects the receiver,
 * and reduce sends each ScreenActions subtype to its receiver method, returning that method's
 * state and follow-up pair as is.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<EReceiptScreen.ViewState, ScreenActions> {
  class Builder {
    private var receiver: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }
    /**
     * Throws IllegalStateException when receiver was never set, so receiver must be called before
     * build.
     */
    fun build(): ActionsReducer = ActionsReducer(receiver ?: error("no target specified, use receiver Builder`s method to set it"))
  }

  override fun reduce(
    previousState: EReceiptScreen.ViewState,
    action: ScreenActions
  ): Pair<EReceiptScreen.ViewState, (() -> ScreenActions?)?> {
    // This when is an expression with no else branch, so every ScreenActions subtype needs a case
    // here or compilation fails.
    return when (action) {
      is PageStarted -> receiver.processPageStarted(previousState, action)
      is PageFinished -> receiver.processPageFinished(previousState, action)
      is ReceivedError -> receiver.processReceivedError(previousState, action)
      is ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
      is Error -> receiver.processError(previousState, action)
      is Retry -> receiver.processRetry(previousState, action)
      is CloseClicked -> receiver.processCloseClicked(previousState, action)
      is ShareClicked -> receiver.processShareClicked(previousState, action)
      is ShareClear -> receiver.processShareClear(previousState, action)
    }
  }
}
