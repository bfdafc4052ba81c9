/*
 * Routes each ScreenActions to the matching ActionReceiver method and returns that method's result
 * unchanged. The constructor is private, so an instance comes only from Builder: call receiver
 * first, then build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen.ViewState

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenActions> {

  /**
   * Only dispatches on the action's runtime type; the state change and any follow-up lambda come
   * entirely from the receiver.
   */
  override fun reduce(
    previousState: ViewState,
    action: ScreenActions
  ): Pair<ViewState, (() -> ScreenActions?)?> = when (action) {
    is PageStarted -> actionReceiver.processPageStarted(previousState, action)
    is PageFinished -> actionReceiver.processPageFinished(previousState, action)
    is ReceivedError -> actionReceiver.processReceivedError(previousState, action)
    is ReceivedSslError -> actionReceiver.processReceivedSslError(previousState, action)
    is Error -> actionReceiver.processError(previousState, action)
    is Retry -> actionReceiver.processRetry(previousState, action)
    is CloseClicked -> actionReceiver.processCloseClicked(previousState, action)
    is NewsClicked -> actionReceiver.processNewsClicked(previousState, action)
    is UriClear -> actionReceiver.processUriClear(previousState, action)
  }

  class Builder {
    /**
     * Stays null until receiver is called; calling receiver twice keeps the last value.
     */
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Kotlin's error() throws IllegalStateException, so build fails when receiver was never
      // called.
      val target = this.target ?: error(
          "no target specified, use receiver Builder`s method to set it"
      )

      return ActionsReducer(actionReceiver = target)
    }
  }
}
