/*
 * Routes each screen action to the matching ActionReceiver method, so the presenter's reduce step
 * becomes a type-checked dispatch. The Builder must have a receiver set before build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
  BaseActionsReducer<CardDetailsPagerScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: CardDetailsPagerScreen.ViewState,
    action: ScreenAction,
  ): Pair<CardDetailsPagerScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is exhaustive over the sealed ScreenAction, so adding a subclass without a branch
    // fails to compile.
    return when (action) {
      is BackPressed -> receiver.processBackPressed(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // build throws IllegalStateException if receiver was never called, and calling receiver
      // twice keeps the last one.
      check(target != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(target!!)
    }
  }
}
