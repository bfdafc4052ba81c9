/*
 * Routes each screen action to the matching receiver handler and returns that handler's result
 * unchanged. Instances come only from the nested builder, which needs a receiver before build is
 * called.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  @PublishedApi internal val receiver: ActionReceiver
) : BaseActionsReducer<HistoryTabsScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: HistoryTabsScreen.ViewState,
    action: ScreenAction
  ): Pair<HistoryTabsScreen.ViewState, (() -> ScreenAction?)?> {
    // This when has no else branch, so a new ScreenAction subtype will not compile until it gets a
    // branch here.
    return when (action) {
      is OpenTab -> receiver.processOpenTab(previousState, action)
      is OpenFilter -> receiver.processOpenFilter(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Calling build without first calling receiver fails here with an IllegalStateException.
      if (this.receiver == null) {
        throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
      }
      return ru.ralvodex.dallavik.ui.history.mvi.tabs.ActionsReducer(this.receiver!!)
    }
  }
}
