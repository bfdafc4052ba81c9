/*
 * Turns each help-screen action into a state transition by delegating to an ActionReceiver, and
 * can only be created through its Builder, which requires a receiver before build.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(val receiver: ActionReceiver) : BaseActionsReducer<ShopHelpScreen.State, Action> {
    override fun reduce(
        previousState: ShopHelpScreen.State,
        action: Action
    ): Pair<ShopHelpScreen.State, (() -> Action?)?> {
        // This when covers every sealed Action subclass with no else branch, so adding an action
        // without a branch here fails to compile.
        return when (action) {
            is PageChanged -> receiver.processPageChanged(previousState, action)
            is PageStarted -> receiver.processPageStarted(previousState, action)
            is PageFinished -> receiver.processPageFinished(previousState, action)
            is ReceivedError -> receiver.processReceivedError(previousState, action)
            is ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
            is Error -> receiver.processError(previousState, action)
            is Retry -> receiver.processRetry(previousState, action)
        }
    }

    class Builder {
        /**
         * If receiver is called more than once, the last receiver passed replaces the earlier
         * ones.
         */
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }

        fun build(): ActionsReducer {
            // Throws IllegalStateException if receiver was never called before build.
            return ActionsReducer(
                target ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }
}
