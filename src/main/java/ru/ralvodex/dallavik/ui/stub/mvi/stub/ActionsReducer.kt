/*
 * Routes each stub screen action to the matching ActionReceiver method and returns that result
 * unchanged. The receiver is supplied through the nested Builder, and build throws
 * IllegalStateException if receiver was never called. The when over the sealed ScreenAction must
 * cover every subclass, so adding a new action stops compilation until a branch handles it.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<StubScreen.ViewState, ScreenAction> {
    class Builder {
        private var target: ActionReceiver? = null
        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }
        fun build(): ActionsReducer {
            return ActionsReducer(
                target ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }
    override fun reduce(
        previousState: StubScreen.ViewState,
        action: ScreenAction
    ): Pair<StubScreen.ViewState, (() -> ScreenAction?)?> {
        return when (action) {
            is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
        }
    }
}
