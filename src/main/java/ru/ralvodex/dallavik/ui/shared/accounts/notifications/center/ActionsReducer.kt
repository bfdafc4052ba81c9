/*
 * Routes each incoming Action to the matching ActionReceiver method and returns whatever that
 * method yields, so the reducer holds no logic beyond the type dispatch. It implements
 * BaseActionsReducer from the actionsdispatcher runtime. It can only be created through its
 * Builder, which requires a receiver to be set before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterView.ViewState

/**
 * The private constructor forces creation through Builder, which rejects a missing receiver.
 */
class ActionsReducer private constructor(
    private val receiver: ActionReceiver
): BaseActionsReducer<ViewState, Action> {
    override fun reduce(
        previousState: ViewState,
        action: Action
    ): Pair<ViewState, (() -> Action?)?> {
        // The when is used as an expression over the sealed Action, so adding an Action subclass
        // without a branch here fails to compile.
        return when (action) {
            is NoAction -> receiver.processNoAction(previousState, action)
            is UpdateState -> receiver.processUpdateState(previousState, action)
            is Refresh -> receiver.processRefresh(previousState, action)
            is ClearDialog -> receiver.processClearDialog(previousState, action)
            is InvitationClick -> receiver.processInvitationClick(previousState, action)
            is InvitationMarkClick -> receiver.processInvitationMarkClick(previousState, action)
            is ResendInvitation -> receiver.processResendInvitation(previousState, action)
            is EnterCode -> receiver.processEnterCode(previousState, action)
            is OpenInvitation -> receiver.processOpenInvitation(previousState, action)
            is MessageActionClick -> receiver.processMessageActionClick(previousState, action)
            is UpdateRequiredClick -> receiver.processUpdateRequiredClick(previousState, action)
            is OpenUrl -> receiver.processOpenUrl(previousState, action)
            is ClearUrl -> receiver.processClearUrl(previousState, action)
            is OpenInvitationState -> receiver.processOpenInvitationState(previousState, action)
            is MarkNotificationsRead -> receiver.processMarkNotificationsRead(previousState, action)
            is RemoveNotification -> receiver.processRemoveNotification(previousState, action)
            is MarkNotificationRead -> receiver.processMarkNotificationRead(previousState, action)
            is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
            is CancelRemoval -> receiver.processCancelRemoval(previousState, action)
        }
    }

    class Builder {
        /**
         * Stays null until receiver() is called, and a second call replaces the earlier value.
         */
        private var receiver: ActionReceiver? = null

        /**
         * Required
         * @see ActionReceiver
         */
        fun receiver(value: ActionReceiver) = apply { receiver = value }

        /**
         * error() throws IllegalStateException when receiver was never set, for example on
         * ActionsReducer.Builder().build().
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                receiver = receiver
                    ?: error(
                        "no target specified, use receiver Builder`s method to set it"
                    ),
            )
        }
    }
}
