/*
 * Routes each Action to the matching ActionReceiver method and returns that method's
 * state-and-follow-up pair unchanged. The constructor is private, so instances come only from
 * Builder, whose receiver must be set before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<TransactionalNotificationView.ViewState, Action> {
    override fun reduce(
        previousState: TransactionalNotificationView.ViewState,
        action: Action
    ): Pair<TransactionalNotificationView.ViewState, (() -> Action?)?> = when (action) {
        is Rate -> actionReceiver.processRate(previousState, action)
        is GotoCoupons -> actionReceiver.processGotoCoupons(previousState, action)
    }

    class Builder {
        private var actionReceiver: ActionReceiver? = null

        /**
         * Throws IllegalStateException through error when receiver was never called.
         */
        fun build(): ActionsReducer {
            val actionReceiver = actionReceiver
                ?: error("no target specified, use receiver Builder`s method to set it")
            return ActionsReducer(actionReceiver)
        }

        /**
         * Returns the same Builder so receiver(...).build() can be chained, and a second call
         * replaces the first receiver.
         */
        fun receiver(receiver: ActionReceiver): Builder {
            actionReceiver = receiver
            return this
        }
    }
}
