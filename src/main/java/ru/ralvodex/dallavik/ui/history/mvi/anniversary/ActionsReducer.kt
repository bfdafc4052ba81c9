package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Holds the next state plus an optional deferred step returning a follow-up action or null.
 */
typealias ActionsResult = Pair<AnniversaryScreen.ViewState, (() -> ScreenAction?)?>
typealias Reducer = BaseActionsReducer<AnniversaryScreen.ViewState, ScreenAction>

/**
 * Routes each screen action to the matching ActionReceiver handler. It is created only through
 * Builder, which requires a receiver before build.
 */
class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : Reducer {
  override fun reduce(previousState: AnniversaryScreen.ViewState, action: ScreenAction): ActionsResult {
    // Used as an expression without an else branch, this when must cover every ScreenAction
    // subtype, so adding one requires a new branch here.
    return when (action) {
      is UpdateLceState -> actionReceiver.processUpdateLceState(previousState, action)
      is StartOpenAction -> actionReceiver.processStartOpenAction(previousState, action)
      is StartOpenProfile -> actionReceiver.processStartOpenProfile(previousState, action)
      is ShowPurchaseDetails -> actionReceiver.processShowPurchaseDetails(previousState, action)
      is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { target = receiver }

    fun build(): ActionsReducer {
      // Throws IllegalStateException with this message if receiver was never called; if receiver
      // is called more than once, the last value wins.
      val target = checkNotNull(target) {
        "no target specified, use receiver Builder`s method to set it"
      }
      return ActionsReducer(target)
    }
  }
}
