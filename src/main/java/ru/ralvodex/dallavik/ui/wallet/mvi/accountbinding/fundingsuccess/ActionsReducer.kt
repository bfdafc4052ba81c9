/*
 * Routes each screen action to the matching ActionReceiver handler, so the reducer holds no logic
 * of its own; instances come only from the Builder, which must be given a receiver first.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<FundingSuccessScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: FundingSuccessScreen.ViewState,
    action: ScreenAction
  ): Pair<FundingSuccessScreen.ViewState, (() -> ScreenAction?)?> =
    when (action) {
      is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
      is ScreenAction.ConfirmButton -> receiver.processConfirmButton(previousState, action)
      is ScreenAction.InstructionButton -> receiver.processInstructionButton(previousState, action)
    }

  class Builder {
    private var target: ActionReceiver? = null

    /**
     * Throws IllegalStateException if receiver was never called.
     */
    fun build(): ActionsReducer =
      ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }
  }
}
