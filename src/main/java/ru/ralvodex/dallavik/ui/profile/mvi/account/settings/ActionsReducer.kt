/*
 * Adapts an ActionReceiver to the library's BaseActionsReducer contract. reduce matches the
 * action's concrete type and forwards the previous state and the action to the matching receiver
 * method, returning that method's pair unchanged. Instances can only be made through Builder,
 * which needs a receiver before build.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<AccountSettingsScreen.ViewState, ScreenAction> {

  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * Returns this Builder so calls chain, as in Builder().receiver(r).build(). Calling it twice
     * keeps the last receiver.
     */
    fun receiver(receiver: ActionReceiver) = apply {
      this.receiver = receiver
    }

    /**
     * If receiver was never set, error throws IllegalStateException here instead of producing a
     * reducer with no target.
     */
    fun build() = ActionsReducer(
      receiver = receiver ?: error(
          "no target specified, use receiver Builder`s method to set it"
      )
    )
  }

  override fun reduce(
    previousState: AccountSettingsScreen.ViewState,
    action: ScreenAction
  ): Pair<AccountSettingsScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression over a sealed class, so it must cover every subtype. A new
    // ScreenAction without a branch fails to compile.
    return when (action) {
      is NoAction -> receiver.processNoAction(previousState, action)
      is UpdateAccountState -> receiver.processUpdateAccountState(previousState, action)
      is OnMoreIntent -> receiver.processOnMoreIntent(previousState, action)
      is OnMembersIntent -> receiver.processOnMembersIntent(previousState, action)
      is OnInviteIntent -> receiver.processOnInviteIntent(previousState, action)
      is OnInvitationsIntent -> receiver.processOnInvitationsIntent(previousState, action)
      is UpdateSelfLimits -> receiver.processUpdateSelfLimits(previousState, action)
      is DeeplinksEvent -> receiver.processDeeplinksEvent(previousState, action)
      is GotoMoreInfo -> receiver.processGotoMoreInfo(previousState, action)
      is ChangeChecksState -> receiver.processChangeChecksState(previousState, action)
      is DeleteSharedAccount -> receiver.processDeleteSharedAccount(previousState, action)
      is RefreshSharedAccount -> receiver.processRefreshSharedAccount(previousState, action)
      is ShowSnack -> receiver.processShowSnack(previousState, action)
      is ExitScreen -> receiver.processExitScreen(previousState, action)
      is CreateSharedAccount -> receiver.processCreateSharedAccount(previousState, action)
    }
  }
}
