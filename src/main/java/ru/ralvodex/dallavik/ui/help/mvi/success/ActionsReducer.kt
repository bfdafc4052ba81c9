/*
 * Routes each screen action to its ActionReceiver handler, returning the next state plus an
 * optional follow-up action producer.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<SuccessScreen.ViewState, ScreenAction> {
  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { target = receiver }

    fun build(): ActionsReducer {
      // Throws IllegalStateException if receiver was never called.
      val target = checkNotNull(target) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(target)
    }
  }

  override fun reduce(
    previousState: SuccessScreen.ViewState,
    action: ScreenAction
  ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?> {
    // Exhaustive over the sealed ScreenAction: a new subclass must get a branch here.
    return when (action) {
      is NoAction -> actionReceiver.processNoAction(previousState, action)
    }
  }
}
