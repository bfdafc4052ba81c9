/*
 * Routes each screen action to the matching handler of an ActionReceiver, so the reducer itself
 * holds no screen logic. The Builder must be given a receiver before build is called, since the
 * constructor is private and build fails fast without one.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * Passes the receiver's result through unchanged: the new state plus an optional callback that
   * yields a follow-up action or null.
   */
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> = when (action) {
    is NoAction -> receiver.processNoAction(previousState, action)
    is AddDigit -> receiver.processAddDigit(previousState, action)
    is RemoveDigit -> receiver.processRemoveDigit(previousState, action)
    is TryConfirmCode -> receiver.processTryConfirmCode(previousState, action)
    is UpdateSmsState -> receiver.processUpdateSmsState(previousState, action)
    is GotoInvitations -> receiver.processGotoInvitations(previousState, action)
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * checkNotNull throws IllegalStateException with this message when receiver was never called
     * on the Builder.
     */
    fun build(): ActionsReducer = ActionsReducer(
      receiver = checkNotNull(receiver) {
        "no target specified, use receiver Builder`s method to set it"
      }
    )

    fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }
  }
}
