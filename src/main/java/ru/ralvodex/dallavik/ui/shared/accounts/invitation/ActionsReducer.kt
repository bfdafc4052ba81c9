/*
 * Routes each invitation-screen action to the matching ActionReceiver method, passing the previous
 * state along and returning the receiver's state and follow-up pair as is. It is constructed only
 * through the internal Builder, which throws IllegalStateException when receiver was not set
 * before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<InvitationScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: InvitationScreen.ViewState,
    action: ScreenAction
  ): Pair<InvitationScreen.ViewState, (() -> ScreenAction?)?> {
    // This is a returned when with no else branch, so it must cover every ScreenAction subtype.
    // Adding an action without a branch here stops compilation.
    return when (action) {
      is NoAction ->
        actionReceiver.processNoAction(previousState, action)

      is TabChangeIntent ->
        actionReceiver.processTabChangeIntent(previousState, action)

      is OnNextIntent ->
        actionReceiver.processOnNextIntent(previousState, action)

      is OnInputChanged ->
        actionReceiver.processOnInputChanged(previousState, action)

      is OnInviteStateChanged ->
        actionReceiver.processOnInviteStateChanged(previousState, action)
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
