/*
 * Reducer for the unavailable screen that routes every action to its receiver. It can only be
 * created through Builder, which fails at build time when no receiver was set.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<WalletUnavailableScreen.ViewState, ScreenAction> {

  /**
   * The when is exhaustive over the sealed ScreenAction, so a new subclass will not compile until
   * it gets a branch here.
   */
  override fun reduce(previousState: WalletUnavailableScreen.ViewState, action: ScreenAction)
      : Pair<WalletUnavailableScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is ScreenAction.Close -> actionReceiver.processClose(previousState, action)
  }

  class Builder {
    var receiver: ActionReceiver? = null

    fun build(): ActionsReducer {
      val target = receiver
      // Throws IllegalStateException if build is called before a receiver is assigned.
      check(target != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(target)
    }

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }
  }
}
