/*
 * Sends each screen action to the matching ActionReceiver method and returns that method's result
 * unchanged. Instances can only be made through Builder, which must be given a receiver before
 * build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

  /**
   * This when has no else branch, so it compiles only while these two cases cover every
   * ScreenAction.
   */
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> =
    when (action) {
      is OnNextIntent -> receiver.processOnNextIntent(previousState, action)
      is UpdateState -> receiver.processUpdateState(previousState, action)
    }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = this.apply {
      target = receiver
    }

    fun build(): ActionsReducer {
      // Calling build without first calling receiver throws IllegalStateException.
      val target = target ?: throw IllegalStateException(
        "no target specified, use receiver Builder`s method to set it"
      )
      return ActionsReducer(target)
    }
  }
}
