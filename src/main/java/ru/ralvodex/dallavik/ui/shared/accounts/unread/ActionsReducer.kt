/*
 * Turns one unread-invitations action into the next ViewState by sending it, by its runtime type,
 * to the matching method of a single ActionReceiver and returning that method's pair as is.
 * Builder holds the receiver until build, and build is the only way to make a reducer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadScreen.ViewState

/**
 * Hands each action to its process method of the receiver; instances come only from Builder.
 */
class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

    /**
     * Adds no logic of its own: the new state and the follow-up producer, which may be null, come
     * straight from the receiver.
     */
    override fun reduce(
        previousState: ViewState,
        action: Action
    ): Pair<ViewState, (() -> Action?)?> = when (action) {
        is NewInvitationIntent -> receiver.processNewInvitationIntent(previousState, action)
        is OpenInvitationIntent -> receiver.processOpenInvitationIntent(previousState, action)
        is UpdateState -> receiver.processUpdateState(previousState, action)
        is NoAction -> receiver.processNoAction(previousState, action)
    }

    class Builder {
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver) = apply { target = receiver }

        /**
         * If receiver was never called, error throws IllegalStateException; a second receiver call
         * replaces the first.
         */
        fun build(): ActionsReducer =
            ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))
    }
}
