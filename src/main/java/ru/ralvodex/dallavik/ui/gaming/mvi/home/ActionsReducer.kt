/*
 * Routes each incoming ScreenAction to the matching ActionReceiver handler and returns that
 * handler's result unchanged. The constructor is private, so instances come only from Builder,
 * which must be given a receiver before build.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<GamingScreen.ViewState, ScreenAction> {

  override fun reduce(previousState: GamingScreen.ViewState, action: ScreenAction): Pair<GamingScreen.ViewState, (() -> ScreenAction?)?> {
    // With no else branch, this when must cover every ScreenAction subtype, so a new action type
    // fails to compile until it gets both a branch here and a receiver handler.
    return when (action) {
       is NoAction -> receiver.processNoAction(previousState, action)
             is Games -> receiver.processGames(previousState, action)
  is UpdateGamesState -> receiver.processUpdateGamesState(previousState, action)
      is RefreshIntent -> receiver.processRefreshIntent(previousState, action)
       is GotoTickets -> receiver.processGotoTickets(previousState, action)
             is Back -> receiver.processBack(previousState, action)
      is GameSelected -> receiver.processGameSelected(previousState, action)
is GamingActivityStarted -> receiver.processGamingActivityStarted(previousState, action)
is ReturnFromGamingActivity -> receiver.processReturnFromGamingActivity(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * Throws IllegalStateException when receiver was never set.
     */
    fun build(): ActionsReducer = ActionsReducer(
      receiver = this.receiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    )

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }
  }
}
