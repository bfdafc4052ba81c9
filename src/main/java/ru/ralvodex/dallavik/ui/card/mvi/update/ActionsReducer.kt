/*
 * Routes each screen action to a handler on an ActionReceiver and returns that handler's new state
 * and optional follow-up action unchanged. A receiver must be set on the Builder before build, and
 * reduce then picks the handler by the action's type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

class ActionsReducer private constructor(private val receiver: ActionReceiver)
    : BaseActionsReducer<NeedUpdateScreen.ViewState, ScreenAction> {
    class Builder {
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder = this.apply { target = receiver }

        /**
         * Throws IllegalStateException if receiver was never called on this Builder.
         */
        fun build(): ActionsReducer = target
            ?.let { ActionsReducer(it) }
            ?: throw IllegalStateException(
                    "no target specified, use receiver Builder`s method to set it"
                )
    }

    override fun reduce(
        previousState: NeedUpdateScreen.ViewState,
        action: ScreenAction,
    ): Pair<NeedUpdateScreen.ViewState, (() -> ScreenAction?)?> {
        // The when is exhaustive over the sealed ScreenAction, so adding a subclass requires a new
        // branch here.
        return when (action) {
            is GoToNext -> receiver.processGoToNext(
                previousState = previousState,
                action = action,
            )
        }
    }
}
