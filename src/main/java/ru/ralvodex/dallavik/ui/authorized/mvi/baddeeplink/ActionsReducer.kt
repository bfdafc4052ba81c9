/*
 * Routes each action to the ActionReceiver method for its type; instances come only from Builder,
 * which requires a receiver before build.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
): BaseActionsReducer<BadDeeplinkScreen.State, Action> {
    override fun reduce(
        previousState: BadDeeplinkScreen.State,
        action: Action
    ): Pair<BadDeeplinkScreen.State, (() -> Action?)?> {
        // The when is exhaustive over the sealed Action, so adding a subclass fails compilation
        // until a branch is added here.
        return when (action) {
            is NoAction -> receiver.processNoAction(previousState, action)
        }
    }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * Throws IllegalStateException if receiver was never set.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                receiver = receiver
                    ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }
}
