/*
 * Routes each Action to the matching ActionReceiver method and returns that method's new state
 * plus a deferred command. An instance can only be made through Builder, which needs a receiver
 * before build succeeds.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<PaymentSuccessScreen.ViewState, Action> {
    override fun reduce(
        previousState: PaymentSuccessScreen.ViewState,
        action: Action
    ): Pair<PaymentSuccessScreen.ViewState, () -> Action?> {
        // The when is exhaustive over the sealed Action, so adding an Action subclass needs a new
        // branch here.
        return when (action) {
            is GoToNext -> receiver.processGoToNext(previousState, action)
        }
    }

    class Builder {
        private var target: ActionReceiver? = null

        /**
         * Throws IllegalStateException if receiver was never called on this Builder.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                target ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
            )
        }

        fun receiver(target: ActionReceiver): Builder {
            this.target = target
            return this
        }
    }
}
