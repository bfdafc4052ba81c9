/*
 * Routes each ScreenAction to the matching ActionReceiver method by its subtype and returns
 * whatever that method produces. The receiver is fixed at construction, which only the nested
 * Builder can do, and build throws if receiver was never called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<WalletActionsScreen.ViewState, ScreenAction> {

  /**
   * The when is exhaustive over the sealed ScreenAction, so adding a subtype stops compilation
   * until a branch is added here.
   */
  override fun reduce(
    previousState: WalletActionsScreen.ViewState,
    action: ScreenAction
  ): Pair<WalletActionsScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
    is ScreenAction.RefillDialogButtonClicked -> receiver.processRefillDialogButtonClicked(previousState, action)
    is ScreenAction.RefillDialogDismissed -> receiver.processRefillDialogDismissed(previousState, action)
    is ScreenAction.RefillButtonClicked -> receiver.processRefillButtonClicked(previousState, action)
    is ScreenAction.WalletState -> receiver.processWalletState(previousState, action)
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      // Calling it again replaces the earlier receiver.
      this.target = receiver
      return this
    }

    fun build(): ActionsReducer {
      val target = target ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")

      return ActionsReducer(target)
    }
  }
}
