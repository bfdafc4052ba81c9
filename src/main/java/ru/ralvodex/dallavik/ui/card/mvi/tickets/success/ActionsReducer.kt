/*
 * Routes each screen action to the matching ActionReceiver method. The builder must be given that
 * receiver before it can build the reducer.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessScreen.ViewState

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { target = receiver }
    fun build(): ActionsReducer {
      // build() throws IllegalStateException if receiver() was never called, and the private
      // constructor leaves the builder as the only way in.
      check(target != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(target!!)
    }
  }

  /**
   * The when is exhaustive over the sealed ScreenAction, so a new action will not compile until it
   * is routed here.
   */
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> = when (action) {
    is ScreenAction.Close -> actionReceiver.processClose(previousState, action)
  }
}
