/*
 * Routes each ScreenActions value to the matching ActionReceiver method and returns that method's
 * result unchanged. Instances come only from Builder, and its internal constructor keeps creation
 * inside this module. Builder.build fails fast with IllegalStateException when no receiver was
 * set.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<AuthNewFlowScreen.ViewState, ScreenActions> {
  /**
   * Dispatch depends only on the action's runtime type: no state is read or changed here. Because
   * the when has no else branch, every ScreenActions subtype needs its own branch and a receiver
   * method.
   */
  @Suppress("UNCHECKED_CAST")
  override fun reduce(
    previousState: AuthNewFlowScreen.ViewState,
    action: ScreenActions
  ): Pair<AuthNewFlowScreen.ViewState, (() -> ScreenActions?)?> =
    when(action) {
      is ScreenActions.LinkClick -> receiver.processLinkClick(previousState, action)
      is ScreenActions.CheckClick -> receiver.processCheckClick(previousState, action)
      is ScreenActions.CheckUpdate -> receiver.processCheckUpdate(previousState, action)
      is ScreenActions.PhoneUpdatedAction -> receiver.processPhoneUpdatedAction(previousState, action)
      is ScreenActions.PhoneCompletedAction -> receiver.processPhoneCompletedAction(previousState, action)
      is ScreenActions.ProfileFetched -> receiver.processProfileFetched(previousState, action)
      is ScreenActions.PhoneConfirmedAction -> receiver.processPhoneConfirmedAction(previousState, action)
      is ScreenActions.AuthStateUpdateAction -> receiver.processAuthStateUpdateAction(previousState, action)
      is ScreenActions.ClearError -> receiver.processClearError(previousState, action)
      is ScreenActions.BackPressed -> receiver.processBackPressed(previousState, action)
    }


  class Builder internal constructor() {
    private var receiver: ActionReceiver? = null

    /**
     * Returns the same Builder so calls can be chained, and a second call replaces the earlier
     * receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder = apply { this.receiver = receiver }

    fun build(): ActionsReducer {
      val receiver = checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(receiver)
    }
  }
}
