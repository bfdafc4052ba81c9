/*
 * Implements the library reducer contract by switching on the concrete ScreenAction type and
 * forwarding the previous state and action to the matching ActionReceiver method. The receiver's
 * result is returned unchanged. Instances come only from the nested Builder, which requires a
 * receiver before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // This when has no else branch, so it compiles only while every ScreenAction subtype is
    // listed. A new action type needs a branch here and a method in ActionReceiver.
    return when (action) {
      is ScreenAction.AddBankState -> receiver.processAddBankState(previousState, action)
      is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
      is ScreenAction.BannerClicked -> receiver.processBannerClicked(previousState, action)
      is ScreenAction.ChipSelected -> receiver.processChipSelected(previousState, action)
      is ScreenAction.ConfirmButton -> receiver.processConfirmButton(previousState, action)
      is ScreenAction.DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
      is ScreenAction.ErrorBackButton -> receiver.processErrorBackButton(previousState, action)
      is ScreenAction.TextInput -> receiver.processTextInput(previousState, action)
      is ScreenAction.WriteToSupportClicked -> receiver.processWriteToSupportClicked(
        previousState,
        action
      )
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    /**
     * Throws IllegalStateException if receiver() was never called. Calling receiver() more than
     * once keeps only the last value.
     */
    fun build(): ActionsReducer {
      val receiver = receiver
        ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")

      return ActionsReducer(receiver)
    }
  }
}
