/*
 * Routes each screen action to the matching ActionReceiver handler and returns that handler's
 * result unchanged; the reducer is built through its Builder.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<State, ScreenAction> {

  override fun reduce(previousState: State, action: ScreenAction): Pair<State, (() -> ScreenAction?)?> {
    // No else branch is needed because ScreenAction is sealed, so a new action subclass won't
    // compile until it gets a branch here.
    return when (action) {
      is CheckUpdateResult -> receiver.processCheckUpdateResult(previousState, action)
      is OpenUrl -> receiver.processOpenUrl(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
      is OpenTab -> receiver.processOpenTab(previousState, action)
    }
  }

  internal class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { target = receiver }

    fun build(): ActionsReducer {
      // build fails with IllegalStateException unless receiver was called first.
      checkNotNull(target) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(target!!)
    }
  }
}
