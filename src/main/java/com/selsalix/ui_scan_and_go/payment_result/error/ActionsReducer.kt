/*
 * Routes each incoming action to its ActionReceiver handler and returns that handler's state and
 * side effect as they are. Instances come only from the Builder, and the Builder needs a receiver
 * before build.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<ErrorPayScreen.ViewState, Action> {

    override fun reduce(
        previousState: ErrorPayScreen.ViewState,
        action: Action
    ): Pair<ErrorPayScreen.ViewState, () -> Action?> {
        // The when is exhaustive over the sealed Action, so a new subclass will not compile until
        // it gets a branch here.
        return when (action) {
            is GoToBucket -> receiver.processGoToBucket(previousState, action)
        }
    }


    class Builder {
        var target: ActionReceiver? = null
        fun receiver(receiver: ActionReceiver) = apply { this.target = receiver }
        fun build(): ActionsReducer {
            // checkNotNull throws IllegalStateException when receiver was never called.
            val target = checkNotNull(target) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(target)
        }
    }
}
