/*
 * Routes each accept-screen action to the matching ActionReceiver method and returns that method's
 * state and follow-up pair unchanged. It can be built only through the internal Builder, whose
 * build throws IllegalStateException if receiver was never called.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<AcceptInvitationScreen.ViewState, Action> {
  override fun reduce(
    previousState: AcceptInvitationScreen.ViewState,
    action: Action
  ): Pair<AcceptInvitationScreen.ViewState, (() -> Action?)?> {
    // This when is returned and has no else branch, so it compiles only while it covers every
    // Action subtype. A new action therefore needs a branch here.
    return when (action) {
      is NoAction ->
        actionReceiver.processNoAction(previousState, action)

      is OnAccept ->
        actionReceiver.processOnAccept(previousState, action)

      is UpdateAcceptState ->
        actionReceiver.processUpdateAcceptState(previousState, action)
    }
  }

  internal class Builder {
    private var actionReceiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      return ActionsReducer(checkNotNull(actionReceiver) {
        "no target specified, use receiver Builder`s method to set it"
      })
    }
  }
}
