/*
 * Routes each ScreenAction to its ActionReceiver handler. The Builder must be given a receiver
 * before build is called. reduce chooses the handler by action type and returns that handler's
 * state and command pair unchanged.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<LoyaltyInfoScreen.ViewState, ScreenAction> {

  class Builder internal constructor() {
    private var target: ActionReceiver? = null

    fun build(): ActionsReducer {
      // Calling build without first calling receiver throws IllegalStateException.
      val target = target ?: error("no target specified, use receiver Builder`s method to set it")

      return ActionsReducer(
          target
      )
    }

    fun receiver(receiver: ActionReceiver) = this.apply {
      target = receiver
    }
  }

  /**
   * As an expression, the when below must cover every ScreenAction subtype, so a new action needs
   * a branch here and a method in ActionReceiver.
   */
  @Suppress("RemoveExplicitTypeArguments")
  override fun reduce(
      previousState: LoyaltyInfoScreen.ViewState,
      action: ScreenAction
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is LoyaltyInfoDataState ->
      receiver.processLoyaltyInfoDataState(previousState, action)
    is CloseClicked ->
      receiver.processCloseClicked(previousState, action)
  }
}
