/*
 * Sends each ScreenAction to the matching ActionReceiver handler and returns that handler's result
 * as it is. Instances come only from Builder, which needs a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The when is exhaustive over the sealed ScreenAction, so a new action needs both a branch
    // here and a handler method in ActionReceiver.
    return when (action) {
      is ScreenAction.Close -> receiver.processClose(previousState, action)
      is ScreenAction.CreateWallet -> receiver.processCreateWallet(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver): Builder {
      // Calling receiver again replaces the earlier target, and the last one set is used.
      target = receiver
      return this
    }

    /**
     * If receiver was never called, build throws IllegalStateException through error().
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        target ?: error(
          """
            no target specified, use receiver Builder`s method to set it
          """.trimIndent()
        )
      )
    }
  }
}
