/*
 * Routes each screen action to the matching ActionReceiver method; instances come only from the
 * Builder, whose build fails with IllegalStateException unless a receiver was set.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<SuccessScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: SuccessScreen.ViewState,
    action: ScreenAction
  ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is exhaustive over the sealed ScreenAction, so a new subclass fails to compile
    // until it gets a branch here.
    return when (action) {
      is CloseScreen -> receiver.processCloseScreen(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(receiver!!)
    }
  }
}
