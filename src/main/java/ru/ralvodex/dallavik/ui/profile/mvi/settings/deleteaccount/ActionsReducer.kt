/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's
 * result unchanged; instances come only from Builder, whose build throws IllegalStateException
 * unless a receiver was set first.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
  BaseActionsReducer<DeleteAccountErrorScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: DeleteAccountErrorScreen.ViewState,
    action: ScreenAction
  ): Pair<DeleteAccountErrorScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch, so a new ScreenAction subtype needs a branch here and a handler
    // in ActionReceiver.
    return when (action) {
      is ExitScreen -> receiver.processExitScreen(previousState, action)
      is RetryDeleteAccount -> receiver.processRetryDeleteAccount(previousState, action)
      is WriteSupport -> receiver.processWriteSupport(previousState, action)
    }
  }
  class Builder {
    private var receiver: ActionReceiver? = null
    fun build(): ActionsReducer {
      val receiver = this.receiver
      return if (receiver != null) {
        ActionsReducer(receiver)
      } else {
        error("no target specified, use receiver Builder`s method to set it")
      }
    }
    fun receiver(receiver: ActionReceiver) = apply {
      this.receiver = receiver
    }
  }
}
