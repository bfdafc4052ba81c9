/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's
 * result unchanged. The reducer can only be created through Builder, which requires a receiver
 * before build.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<HelpScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: HelpScreen.ViewState,
    action: ScreenAction
  ): Pair<HelpScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch, so every new ScreenAction subtype needs a branch here and a
    // matching receiver method.
    val ret = when (action) {
      is Call -> receiver.processCall(previousState, action)
      is WriteMessage -> receiver.processWriteMessage(previousState, action)
      is ShowAboutApp -> receiver.processShowAboutApp(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
    }
    return ret
  }

  class Builder {
    private var target: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver): Builder = apply {
      this.target = receiver
    }

    fun build(): ActionsReducer = ActionsReducer(
      target
        ?: error("no target specified, use receiver Builder`s method to set it")
    )
  }
}
