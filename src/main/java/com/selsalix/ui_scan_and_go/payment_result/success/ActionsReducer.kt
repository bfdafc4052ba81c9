/*
 * Sends each success-screen Action to the matching ActionReceiver method and returns that result
 * as it is; the reducer keeps no state, so all behaviour lives in the receiver.
 */
package com.selsalix.ui_scan_and_go.payment_result.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so an instance can only come from Builder.
 */
class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<SuccessPayScreen.ViewState, Action> {

    override fun reduce(
        previousState: SuccessPayScreen.ViewState,
        action: Action
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?> {
        // Action is sealed, so this when has no else branch; a new subclass will not compile until
        // it gets its own branch here.
        return when (action) {
            is GoBack -> receiver.processGoBack(previousState, action)
            is GoToHistory -> receiver.processGoToHistory(previousState, action)
            is GoToMore -> receiver.processGoToMore(previousState, action)
        }
    }

    class Builder {
        /**
         * Stays null until receiver() is called.
         */
        var target: ActionReceiver? = null
        fun receiver(receiver: ActionReceiver) = apply { this.target = receiver }
        fun build(): ActionsReducer {
            // If build() runs before receiver(), it throws IllegalStateException.
            val target = checkNotNull(target) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(target)
        }
    }
}
