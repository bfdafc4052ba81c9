/*
 * Routes each ScreenAction to its ActionReceiver method; instances come only from Builder, which
 * requires a receiver before building.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen.ViewState

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

  override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
    // This when is exhaustive because ScreenAction is sealed, so adding a subclass forces a new
    // branch here.
    return when (action) {
      is InfoItemClicked -> actionReceiver.processInfoItemClicked(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply {
      this.receiver = receiver
    }

    fun build(): ActionsReducer {
      // Throws IllegalStateException when receiver was never set, so a built reducer always holds
      // a non-null receiver.
      check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(receiver!!)
    }
  }
}
