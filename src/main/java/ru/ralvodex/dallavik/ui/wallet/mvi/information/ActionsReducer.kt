/*
 * Routes each information-screen action to the matching ActionReceiver handler and returns that
 * handler's state-and-follow-up pair unchanged. Instances come only from the nested Builder, which
 * must be given a receiver before build(); otherwise build() throws IllegalStateException.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<InformationScreen.ViewState, ScreenActions> {
  override fun reduce(
      previousState: InformationScreen.ViewState,
      action: ScreenActions): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?> {
    // The when is used as an expression with no else branch, so the compiler requires it to cover
    // every ScreenActions subtype. A new action won't compile until it is routed here and given a
    // handler in ActionReceiver.
    return when (action) {
      is ScreenActions.BackButton -> receiver.processBackButton(previousState, action)
      is ScreenActions.Refresh -> receiver.processRefresh(previousState, action)
      is ScreenActions.UpdateFaq -> receiver.processUpdateFaq(previousState, action)
      is ScreenActions.Support -> receiver.processSupport(previousState, action)
      is ScreenActions.FaqActionClicked -> receiver.processFaqActionClicked(previousState,
          action)
      is ScreenActions.DescriptionItemToggle -> receiver.processDescriptionItemToggle(
          previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null
    fun build(): ActionsReducer {
      return ActionsReducer(receiver ?: throw IllegalStateException(
          "no target specified, use receiver Builder`s method to set it"))
    }

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }
  }
}
